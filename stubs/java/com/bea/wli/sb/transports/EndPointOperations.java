// Stand-in for the service bus's endpoint operations, each with its reference and a scratch pad
// that lasts from the operation to its activation.
package com.bea.wli.sb.transports;

import com.bea.wli.config.Ref;

import java.util.HashMap;
import java.util.Map;

public class EndPointOperations {
    public enum EndPointOperationTypeEnum { CREATE, UPDATE, DELETE, SUSPEND, RESUME }

    public static class CommonOperation {
        private final EndPointOperationTypeEnum type;
        private final Ref ref;
        private final Map<String, Object> scratchPad = new HashMap<String, Object>();

        public CommonOperation(EndPointOperationTypeEnum type, Ref ref) {
            this.type = type;
            this.ref = ref;
        }

        public EndPointOperationTypeEnum getType() {
            return type;
        }

        public Ref getRef() {
            return ref;
        }

        public Map<String, Object> getScratchPad() {
            return scratchPad;
        }
    }

    public static class Create extends CommonOperation {
        private final EndPointConfiguration configuration;
        private final boolean enabled;

        public Create(Ref ref, EndPointConfiguration configuration, boolean enabled) {
            this(EndPointOperationTypeEnum.CREATE, ref, configuration, enabled);
        }

        Create(EndPointOperationTypeEnum type, Ref ref, EndPointConfiguration configuration, boolean enabled) {
            super(type, ref);
            this.configuration = configuration;
            this.enabled = enabled;
        }

        public EndPointConfiguration getEndPointConfiguration() {
            return configuration;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }

    public static class Update extends Create {
        public Update(Ref ref, EndPointConfiguration configuration, boolean enabled) {
            super(EndPointOperationTypeEnum.UPDATE, ref, configuration, enabled);
        }
    }

    public static class Delete extends CommonOperation {
        public Delete(Ref ref) {
            super(EndPointOperationTypeEnum.DELETE, ref);
        }
    }

    public static class Suspend extends CommonOperation {
        public Suspend(Ref ref) {
            super(EndPointOperationTypeEnum.SUSPEND, ref);
        }
    }

    public static class Resume extends CommonOperation {
        public Resume(Ref ref) {
            super(EndPointOperationTypeEnum.RESUME, ref);
        }
    }
}
