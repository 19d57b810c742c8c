/*
 * Sends an outbound service bus message to a data services server through a remote ServerWrapper
 * EJB found over JNDI, then reports the result to the transport listener from a scheduled task.
 * The constructor reads the endpoint configuration, picks credentials (the caller's subject or a
 * service account's username and password) and finds the server version, caching it per URI in a
 * static synchronized map. For a server at version 2.5.0, send parses the request, drops any SOAP
 * envelope and rewrites 3.0-style reads and submits into the 2.5 form; other servers get the
 * payload text unchanged. send then runs the call (as the subject when that applies), rejects SOAP
 * faults at once, and schedules PipelineAcknowledgementTask. That task converts the result back,
 * fills the response stream and metadata, or reports an error code. Static helpers convert XML
 * between the two forms, locate the EJB and detect faults.
 */
package com.bea.dsp.transport.sb;

import com.bea.ld.QueryException;
import com.bea.ld.ServerWrapper;
import com.bea.ld.ServerWrapperHome;
import com.bea.wli.config.Ref;
import com.bea.wli.sb.security.UsernamePassword;
import com.bea.wli.sb.sources.Source;
import com.bea.wli.sb.sources.StreamSource;
import com.bea.wli.sb.sources.TransformOptions;
import com.bea.wli.sb.transports.CredentialCallback;
import com.bea.wli.sb.transports.EndPointConfiguration;
import com.bea.wli.sb.transports.NoServiceTransportSender;
import com.bea.wli.sb.transports.OutboundTransportMessageContext;
import com.bea.wli.sb.transports.ResponseMetaData;
import com.bea.wli.sb.transports.ServiceTransportSender;
import com.bea.wli.sb.transports.TransportException;
import com.bea.wli.sb.transports.TransportManagerHelper;
import com.bea.wli.sb.transports.TransportOptions;
import com.bea.wli.sb.transports.TransportSendListener;
import com.bea.wli.sb.transports.TransportSender;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.net.ConnectException;
import java.net.URI;
import java.net.URISyntaxException;
import java.rmi.RemoteException;
import java.security.PrivilegedAction;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import javax.ejb.CreateException;
import javax.naming.Context;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;
import javax.security.auth.Subject;
import javax.transaction.Transaction;
import javax.xml.namespace.QName;

import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

import weblogic.jndi.Environment;
import weblogic.security.Security;
import weblogic.transaction.TransactionManager;
import weblogic.transaction.TxHelper;

/**
 * One instance serves one outbound message; getResponseMetaData and getResponsePayload return null
 * until the acknowledgement task has set responseMetadata and responseIS.
 */
public class DspOutboundMessageContext implements OutboundTransportMessageContext {

  private TransportSender sender;
  private TransportOptions options;
  private String msgId;
  private EndPointConfiguration config;
  private InputStream responseIS;
  private DspResponseMetaData responseMetadata;
  /**
   * Set only when no service account is configured; send runs the call as this subject only while
   * username is still null.
   */
  private Subject subject = null;
  private String username = null;
  private String password = null;
  /**
   * Levels from the outbound properties: above 0 logs request text and transactions, above 2 logs
   * more detail, above 5 enables the forced-fault test marker, and below 0 makes a SOAP fault mark
   * the thread's transaction rollback-only.
   */
  private int debug = 0;
  /**
   * Shared by all instances and fetched once when the class loads; send reads the calling thread's
   * transaction from it.
   */
  private static TransactionManager _txManager=TxHelper.getTransactionManager();
  /**
   * Stays null if the constructor fails or has no outbound properties; a null version is not equal
   * to DSP250Version, so send then takes the non-2.5 path.
   */
  private String DspServerVersion;
  /**
   * Set by send on the 2.5 path and read later by the acknowledgement task to pick the submit or
   * read response conversion.
   */
  private boolean isSubmit = false;
  /**
   * True when the request namespace starts with "dsp:"; such requests and their responses go
   * through with no conversion.
   */
  private boolean wsdlFromDsp25=false;
  /**
   * Local name of the request's operation element; the submit response conversion appends
   * "Response" to it.
   */
  private String requestFunction = null;
  private static String DSP250Version="2.5.0";
  private static String DSP300Version="3.0.0";
  /**
   * Keyed by the full URI string and shared across instances, so the version query normally runs
   * once per endpoint URI.
   */
  private static Map<String, String> urlToServerVersionMap = Collections.synchronizedMap(new HashMap<String, String>());
  private final static String SOAP11_ENVELOPE = "http://schemas.xmlsoap.org/soap/envelope/";
  private final static String SOAP12_ENVELOPE = "http://www.w3.org/2003/05/soap-envelope";

  /**
   * Always reports transactional, whatever the endpoint configuration says.
   */
  public boolean isTransactional() throws TransportException {
    return true;
  }

  public DspOutboundMessageContext(TransportSender sender, TransportOptions options) throws TransportException {

    // Random int and nanosecond clock joined by a dot, e.g. "-1234.98765432".
    msgId = new Random().nextInt() + "." + System.nanoTime();
    this.sender = sender;
    this.options = options;

    // Only these two sender kinds yield an endpoint configuration; any other sender stops
    // construction with a TransportException.
    if (sender instanceof ServiceTransportSender) {
      config = ((ServiceTransportSender) sender).getEndPoint().getConfiguration();
    } else if (sender instanceof NoServiceTransportSender) {
      config = ((NoServiceTransportSender) sender).getEndPointConfiguration();
    } else {
      throw new TransportException(DspTransportMessagesLogger.illegalTransportSender());
    }

    CredentialCallback credentialCallback = sender.getCredentialCallback();
    try {
       // Any failure in this block is logged and swallowed, so the context is still built with
       // debug 0, no credentials and possibly a null version.
       DspEndpointConfiguration endpointConfig = DspTransportUtil.getConfig(config);
       // With no outbound properties, debug stays 0 and neither credentials nor the server version
       // are set.
       if (endpointConfig.getOutboundProperties() != null) {
          debug = endpointConfig.getOutboundProperties().getDebug();
	  // A null or empty service account name means the caller's subject is used instead of stored
	  // credentials.
	  if (endpointConfig.getOutboundProperties().getServiceAccount() == null || endpointConfig.getOutboundProperties().getServiceAccount().length() == 0) {
	    this.subject = credentialCallback.getSubject();
	  } else {
	    String serviceAccountName = endpointConfig.getOutboundProperties().getServiceAccount();
	    // The account path is split on "/", so "proj/folder/acct" gives a reference with three
	    // path parts.
	    Ref ref = new Ref("ServiceAccount", serviceAccountName.split("/") );
	    if(debug > 2)
	    DspTransportUtil.logger.info("ServiceAccount : "+ serviceAccountName);
      	    UsernamePassword unp = credentialCallback.getUsernamePassword(ref);
      	    // If the account has no username and password, both stay null and subject stays null
      	    // too, so the call later goes out with no credentials.
      	    if (unp != null) {
              this.username = unp.getUsername();
              this.password = new String(unp.getPassword());
            }
	  }
	  // The version is looked up only on a cache miss for this exact URI string.
	  if ((DspServerVersion = urlToServerVersionMap.get(getURI().toString())) == null) {
		String appId = getURI().getHost() + ":" + getURI().getPort() + "/" + getAppName(getURI());
		// A system property named after the appId fixes the version and skips the remote query; it
		// is cached like a queried value.
		DspServerVersion = System.getProperty("com.bea.dsp.transport.sb.serverversion."+ appId);
		if( DspServerVersion != null) {
		DspTransportUtil.logger.info("Fixed Server version: " + DspServerVersion  + " " +appId);
                urlToServerVersionMap.put(getURI().toString(), DspServerVersion);
		} else {
		  try {
                    // Asks the server itself by sending the request text "version" through the
                    // EJB, using the service account credentials if any.
                    ServerWrapper serverEJB = getServerWrapper(getURI(), username, password, getAppName(getURI()));
		    DspServerVersion = serverEJB.executeRequest("version");
    		    urlToServerVersionMap.put(getURI().toString(), DspServerVersion);
      		  }catch(QueryException e) {
    		    DspTransportUtil.logger.info(getStackTrace(e));
        	    DspServerVersion = DSP250Version;
        	    urlToServerVersionMap.put(getURI().toString(), DspServerVersion);
		   }catch(Exception e) {
    		     DspTransportUtil.logger.info(getStackTrace(e));
    		     DspServerVersion = DSP250Version;
		   }
	    }
	    if(debug > 2)
            DspTransportUtil.logger.info("AppId : " + appId + " getURI() : " + getURI() + " ServerVersion: " + DspServerVersion);
	  }
          if(debug > 2)
          DspTransportUtil.logger.info(" getURI() : " + getURI() + " ServerVersion: " + DspServerVersion);
       }
    } catch (Exception e) {
      DspTransportUtil.logger.info(getStackTrace(e));
    }
  }

  public ResponseMetaData getResponseMetaData() throws TransportException {
    return responseMetadata;
  }

  public Source getResponsePayload() throws TransportException {
    // Each call wraps the same stream object; once one reader consumes it, a later wrapper yields
    // nothing more.
    return responseIS == null ? null : new StreamSource(responseIS);
  }

  public URI getURI() {
      // The same URI serves as the JNDI provider URL, the cache key and the source of host, port
      // and application name.
      return options.getURI();
  }

  public String getMessageId() {
    return msgId;
  }

  public void send(TransportSendListener listener) throws TransportException {
    String address = options.getURI().toString();

    Transaction transaction = null;
    try {
      URI uri;
      String host = null;
      int port = 0;
      String appName = null;
      try {
        // The address is parsed again here; a bad URI becomes a TransportException carrying the
        // stack trace text.
        uri = new URI(address);
        host = uri.getHost();
        port = uri.getPort();
	// The first path segment picks which ServerWrapper EJB the JNDI lookup binds to.
	appName = getAppName(uri);
      } catch (URISyntaxException e) {
        throw new TransportException(getStackTrace(e), e);
      }
      DspTransportMessagesLogger.ipAddress(host, port);

      DspEndpointConfiguration endpointConfig = DspTransportUtil.getConfig(config);
      String reqEnc = endpointConfig.getRequestEncoding();

      if (reqEnc == null) {
        // The request is decoded with utf-8 when the endpoint sets no encoding.
        reqEnc = "utf-8";
      }

      TransformOptions transformOptions = new TransformOptions();
      transformOptions.setCharacterEncoding(reqEnc);

      Source src = sender.getPayload();
      boolean hasEnvelope = false;
      String requestMsg = null;
      if (src != null) {
        // Servers other than 2.5.0, including an unknown null version, receive the payload text
        // exactly as read.
        if(!DSP250Version.equals(DspServerVersion)) {
	  // The reader decodes the whole stream, so a character split between reads stays whole.
	  InputStreamReader is = new InputStreamReader(src.getInputStream(transformOptions), reqEnc);
	  StringBuffer sb = new StringBuffer();
	  // 16384-char buffer; the loop appends until read returns -1 at end of stream.
	  char[] b = new char[16384];
	  int n;
	  try {
	    while((n = is.read(b)) >= 0){
                  sb.append(b, 0, n);
	    }
	  } finally {
	    is.close();
	  }
	  requestMsg = sb.toString();

	  if (debug > 0) {
          DspTransportUtil.logger.info(">>>>>>>> requestMsg: " + requestMsg);
	  }
	} else { //DspServerVersion is 2.5
        // 2.5 path: the payload is parsed so the envelope can be removed and the operation element
        // rewritten.
        XmlObject rq = XmlObject.Factory.parse(src.getInputStream(transformOptions));
	XmlCursor xc =  rq.newCursor();
        // Moves from the document start onto the root element.
        xc.toFirstChild();
        String functionName = xc.getName().getLocalPart();
        // The envelope is recognised by local name only, in any namespace.
        if ("Envelope".equals(functionName)) {
	   hasEnvelope = true;
 	   xc.toFirstChild();
           String partName = xc.getName().getLocalPart();
           // Skips a Header so the cursor lands on the Body.
           if ("Header".equals(partName)) {
              xc.toNextSibling();
            }
           // Descends into the Body's first child, the operation element; without an envelope the
           // root itself is the operation.
           xc.toFirstChild();
	} else {
	  hasEnvelope = false;
	}
	requestFunction = xc.getName().getLocalPart();
	String oldURI = xc.getName().getNamespaceURI();
        // A "dsp:" namespace marks a request already in 2.5 form, so it is sent unconverted.
        wsdlFromDsp25 = oldURI.startsWith("dsp:");
	if(!wsdlFromDsp25) {
          // Submit means a local name starting with "update" in a namespace ending ".ds", e.g.
          // updateCustomer in "ld:app/Customer.ds"; every other 3.0 request is treated as a read.
          isSubmit = xc.getName().getLocalPart().startsWith("update") && oldURI.endsWith(".ds");
	  if(isSubmit) {
	    XmlObject newXO = convertSubmitFrom30To25(xc);
	    xc.dispose();
	    xc = newXO.newCursor();
	  } else {
	    XmlObject newXO = convertReadFrom30To25(xc);
	    xc.dispose();
	    xc = newXO.newCursor();
	  }
	}
        // Serialising from the operation element leaves out the envelope; the acknowledgement task
        // wraps the result in a SOAP 1.1 envelope again when hasEnvelope is true.
        requestMsg = xc.xmlText(new XmlOptions().setSaveOuter());
	if (debug > 0) {
          DspTransportUtil.logger.info(">>>>>>>> requestMsg: " + requestMsg);
	}
	xc.dispose();
	}
      }

      // Also reached when the sender has no payload, since requestMsg is then still null.
      if (requestMsg == null || "".equals(requestMsg)) {
        Exception e = new Exception("DSP Transport : incoming message is empty");
        DspTransportUtil.logger.error(e.getMessage());
        throw new TransportException(e.getMessage());
      }
      // Captured on the sending thread and handed to the task, which runs later on another thread.
      transaction = _txManager.getTransaction();

      if (debug > 0) {
        DspTransportUtil.logger.info("ALSB sending thread TX: " + transaction);
        if(transaction != null){
            DspTransportUtil.logger.info("TX 3 " + transaction.getStatus());
        }
      }
      QueryResultAndException queryResultandException = null;

      // Runs as the subject only when one was taken from the credential callback and no service
      // account username was found; otherwise the call runs directly with whatever credentials
      // were stored.
      if (this.subject != null && this.username == null) {
          queryResultandException = Security.runAs(subject, new RunIt(host, port, this.username, this.password, appName, requestMsg, hasEnvelope));
      } else {
	queryResultandException = new RunIt(host, port, this.username, this.password, appName, requestMsg, hasEnvelope).run();
      }
      if (debug > 0) {
        DspTransportUtil.logger.info("ALSB sent thread TX: " + transaction);
      }
      // A call that threw leaves a null result, which yields no fault here; its exception is
      // classified later by the task.
      XmlObject soapFault = getSoapFault(queryResultandException.getQueryResult());

      //this is to force an exception in ALSB
      if (debug > 5 && requestMsg.indexOf("please_rollback_aldsp_test") >= 0) {
        soapFault = XmlObject.Factory.parse("<Fault/>");
      }
      if (soapFault!= null ) {
        DspTransportUtil.logger.error(soapFault != null ? soapFault.xmlText() : "soapfault");
	// A negative debug level is the only case that marks the transaction rollback-only; otherwise
	// the fault just raises the exception below.
	if(debug < 0) {
	  if(transaction != null) {
	    DspTransportUtil.logger.info("ALSB setRollbackOnly thread TX: " + transaction);
            transaction.setRollbackOnly();
	  }
	}
        // The fault XML becomes the exception text, and no acknowledgement task is scheduled.
        throw new TransportException( soapFault != null ? soapFault.xmlText() : "soapfault");
      }

      //invoke a separated thread with acknowledgement
      PipelineAcknowledgementTask task = new PipelineAcknowledgementTask(listener, endpointConfig, queryResultandException, hasEnvelope && DSP250Version.equals(DspServerVersion), debug, transaction, requestMsg);
      // Runs on the endpoint's dispatch policy, so send returns before the listener hears of the
      // response or error.
      TransportManagerHelper.schedule(task, endpointConfig.getDispatchPolicy());
    } catch (TransportException e) {
      	    DspTransportUtil.logger.error(e.getLocalizedMessage());
            throw e;
    } catch (Exception e) {
            DspTransportUtil.logger.error(e.getLocalizedMessage());
	    throw new TransportException(getStackTrace(e),e);
    }
  }

  /**
   * Returns the printed stack trace as text, or the word "null" for a null throwable.
   */
  public static String getStackTrace(Throwable aThrowable) {
    if(aThrowable == null){
      return "null";
    }
    Writer result = new StringWriter();
    PrintWriter printWriter = new PrintWriter(result);
    aThrowable.printStackTrace(printWriter);
    return result.toString();
  }

  /**
   * RunIt sets either the result or the exception; if the call returns null, both stay null and
   * the task treats it as a success with an empty body.
   */
  class QueryResultAndException {
    private String queryResult = null;
    private Exception queryException = null;

    public String getQueryResult() {
      return this.queryResult;
    }

    public void setQueryResult(String r) {
      this.queryResult = r;
    }

    public Exception getQueryException() {
      return this.queryException;
    }

    public void setQueryException(Exception e) {
      this.queryException = e;
    }
  }

  /**
   * A PrivilegedAction so that Security.runAs can execute it under a subject; send also calls run
   * directly.
   */
  class RunIt implements java.security.PrivilegedAction<QueryResultAndException> {

    private String username;
    private String password;
    private String appName;
    private String requestMsg;

    public RunIt (String host, int port, String username, String password, String appName, String requestMsg, boolean hasEnvelope) {
        this.username = username;
        this.password = password;
	this.appName = appName;
        this.requestMsg = requestMsg;

    }

    public QueryResultAndException run() {
            QueryResultAndException queryResultandException = new QueryResultAndException();
	    try {
              // Looks up and creates a new EJB instance for every call.
              ServerWrapper serverEJB =getServerWrapper(getURI(), username, password, appName);

              TransactionManager _txManager=TxHelper.getTransactionManager();
              _txManager.getTransaction();
	      // 2.5 servers get the request text alone; others also get a property map carrying the
	      // endpoint URI.
	      if (DSP250Version.equals(DspServerVersion)) {
                queryResultandException.setQueryResult(serverEJB.executeRequest(requestMsg));
	      } else {
		HashMap properties = new HashMap();
		properties.put("weblogic.wsee.connection.end_point_uri", getURI().toString());
                queryResultandException.setQueryResult(serverEJB.executeRequest(properties, requestMsg));
	      }
            } catch(Exception qe) {
        	queryResultandException.setQueryException(qe);
            }
    	    return queryResultandException;
    }
  }

  class PipelineAcknowledgementTask implements Runnable {

    private TransportSendListener listener;
    private DspEndpointConfiguration epc;
    private QueryResultAndException queryResultandException;
    private boolean hasEnvelope;
    private int debug = 0;
    private Transaction transaction = null;
    private String requestMsg;

    public PipelineAcknowledgementTask(TransportSendListener listener,
                                       DspEndpointConfiguration epc,
				       QueryResultAndException queryResultandException,
				       boolean hasEnvelope,
				       int debug,
				       Transaction transaction,
				       String requestMsg) {
      this.listener = listener;
      this.epc = epc;
      this.queryResultandException = queryResultandException;
      this.hasEnvelope = hasEnvelope;
      this.debug = debug;
      this.transaction = transaction;
      this.requestMsg = requestMsg;
    }

    public void run() {
      try {
        // For one-way endpoints the listener is told at once, with no response stream, whatever
        // the call returned or threw.
        if (! epc.getRequestResponse()) {
          DspTransportMessagesLogger.oneWayEndpoint();
          listener.onReceiveResponse(DspOutboundMessageContext.this);
          return;
        }

	Exception qe = queryResultandException.getQueryException();

	// The fault check is repeated here because this task decides between response and error for
	// the listener.
	XmlObject soapFault = getSoapFault(queryResultandException.getQueryResult());
        if (debug > 5 && requestMsg.indexOf("please_rollback_aldsp_test") >= 0) {
        soapFault = XmlObject.Factory.parse("<Fault/>");
        }
	if(qe == null && soapFault == null) {
          String resEnc = getResponseEncoding();
          DspResponseHeaders headers = new DspResponseHeaders();
          // Fixed localhost values are reported because the call went through the EJB, not a
          // network endpoint this code tracks.
          responseMetadata = new DspResponseMetaData(headers, resEnc);
          responseMetadata.setEndPointHost("localhost");
          responseMetadata.setEndPointIP("127.0.0.1");

	  StringBuffer sb = new StringBuffer();
	  String envelopeBegin = "<env:Envelope xmlns:env='http://schemas.xmlsoap.org/soap/envelope/' xmlns:xsi='http://www.w3.org/2001/XMLSchema-instance' " +
					"xmlns:soapenc='http://schemas.xmlsoap.org/soap/encoding/' " +
					"xmlns:xsd='http://www.w3.org/2001/XMLSchema'>" + 
				"<env:Body>";
          String envelopeEnd = "</env:Body></env:Envelope>";
	  if(hasEnvelope) {
    	    sb.append(envelopeBegin);
  	  }
	  if(queryResultandException.getQueryResult()!= null) {
		// Removes empty default-namespace declarations (xmlns="") from the result text before any
		// conversion.
		String resultString = queryResultandException.getQueryResult().replaceAll("xmlns=\"\"", "");
        	  // Converts back only when a 2.5 server answered a request that was rewritten from
        	  // 3.0 form.
        	  if (DSP250Version.equals(DspServerVersion) && !wsdlFromDsp25) {
		        if(isSubmit) {
			  resultString = convertSubmitResponseFrom25To30(resultString, requestFunction);
			} else {
		          resultString = convertReadResponseFrom25To30(resultString);
			}
		  }
    	    sb.append(resultString);
	  }
	  if(hasEnvelope) {
    	    sb.append(envelopeEnd);
	  }
	  if(debug > 2) {
         	  DspTransportUtil.logger.info(sb.toString() + "\n" + "--------------------------------------");
	  }
	  // Encoded with the same response encoding as the metadata, so readers decode it correctly.
	  responseIS = new ByteArrayInputStream(sb.toString().getBytes(getResponseEncoding()));

	  // Stream and metadata are set before this call because the listener reads them through the
	  // getters.
	  listener.onReceiveResponse(DspOutboundMessageContext.this);
	} else if(soapFault != null) {
          DspTransportUtil.logger.error(soapFault != null ? soapFault.xmlText() : "soapfault");
          listener.onError(DspOutboundMessageContext.this, "BEA-380001",  soapFault != null ? soapFault.xmlText() : "soapfault" );
        } else if(qe instanceof QueryException) {
          DspTransportUtil.logger.error(qe.getLocalizedMessage(),qe);
          listener.onError(DspOutboundMessageContext.this, "BEA-380001", qe.getLocalizedMessage());
        } else if (qe instanceof RemoteException || qe instanceof CreateException || qe instanceof NamingException || qe instanceof ConnectException) {
          DspTransportUtil.logger.error(qe.getLocalizedMessage(),qe);
          listener.onError(DspOutboundMessageContext.this, "BEA-380002", qe.getLocalizedMessage());
        } else {
          DspTransportUtil.logger.error(qe.getLocalizedMessage(),qe);
          listener.onError(DspOutboundMessageContext.this, "BEA-380000", qe.getLocalizedMessage());
        }
      } catch (Exception e) {
          DspTransportUtil.logger.error(e.getLocalizedMessage(),e);
          listener.onError(DspOutboundMessageContext.this, "BEA-380000", e.getLocalizedMessage());
      }
    }

    private String getResponseEncoding() {
      String resEnc = epc.getResponseEncoding();
      if (resEnc == null) {
        resEnc = "utf-8";
      }
      return resEnc;
    }
  }


  /**
   * Uses the WebLogic JNDI factory with the endpoint URI as provider URL; principal and
   * credentials are set only when not null.
   */
  static Context getInitialContext(URI uri, String username, String password) throws NamingException {
      Environment env = new Environment();
      env.setProviderUrl(uri.toString());

      env.setInitialContextFactory("weblogic.jndi.WLInitialContextFactory");
      if(username != null) {
	env.setSecurityPrincipal(username);
      }
      if(password != null) {
	env.setSecurityCredentials(password);
      }
      return env.getInitialContext();
  }

  /**
   * Binds to "com.bea.ld.apps.<app>.serverwrapper"; for https or t3s a trailing "HTTPS" is
   * removed, so "MyAppHTTPS" looks up MyApp.
   */
  static ServerWrapper getServerWrapper(URI uri, String username, String password, String application) throws Exception  {

      Context context = getInitialContext(uri, username, password);
      Object ejb = null;
      try {
        if (uri.getScheme().equalsIgnoreCase("https") || uri.getScheme().equalsIgnoreCase("t3s")) {
          if (application.endsWith("HTTPS")) {
              application = application.substring(0, application.length() - "HTTPS".length());
          }
        }
        ejb = context.lookup("com.bea.ld.apps." + application + ".serverwrapper");
        ServerWrapperHome home = (ServerWrapperHome) PortableRemoteObject.narrow(ejb, ServerWrapperHome.class);
        return home.create();
      } catch (CreateException ce) {
        context.close();
        throw ce;
      } catch (RemoteException re) {
        context.close();
        throw re;
      } catch (NamingException ne) {
        context.close();
        throw ne;
      }
  }


  // convert DSP30 submit to DSP25 submit
  public static XmlObject convertSubmitFrom30To25(XmlCursor cur) {

	// push and the pop at the end restore cur to the operation element after the walk.
	cur.push();
    	XmlObject xo = XmlObject.Factory.newInstance();
    	XmlCursor xc = xo.newCursor();
	// Steps into the empty document so new elements are inserted inside it.
	xc.toNextToken();

	// dsp - namespace - safe
	String newURI = cur.getName().getNamespaceURI().replaceFirst("ld:", "dsp:");
	// "ld:app/Customer.ds" becomes "dsp:app/Customer.ds"; the ".ds" suffix is dropped and put
	// back.
	newURI = newURI.substring(0, newURI.length() -3) + ".ds";	
	xc.beginElement(new QName(newURI, "submit"));
	// Each child of the operation element that has children yields one commonj.sdo datagraph
	// holding copies of the children of its first child; children with no child elements are
	// skipped.
	if(cur.toFirstChild()) {// SubmitRequest
	  do {
	    if(cur.toFirstChild()) { //SubmitRequest
	      xc.beginElement(new QName("commonj.sdo", "datagraph"));
	      if(cur.toFirstChild()) { // first model
		xc.toFirstChild();
		do {
	          cur.copyXml(xc); //copy model
		} while(cur.toNextSibling());
		// Back up to the first child so the toParent below returns to the operation's child and
		// toNextSibling moves to the next one.
		cur.toParent(); // model
	      } // end if first model
	      xc.toNextToken(); // past the datagraph's end, so the next one stands beside it
	      cur.toParent();
	    }
	  } while(cur.toNextSibling());
	}
	// Restores cur's saved position; the new document is built only through xc.
	cur.pop();
	xc.dispose();
	return xo;
  }


  // convert DSP30 read to DSP25 query 
  public static XmlObject convertReadFrom30To25(XmlCursor cur) {

	cur.push();
    	XmlObject xo = XmlObject.Factory.newInstance();
    	XmlCursor xc = xo.newCursor();
	xc.toNextToken();

	// dsp - namespace - safe
	String newURI = cur.getName().getNamespaceURI().replaceFirst("ld:", "dsp:");
	// Drops the last three characters after the prefix swap, so "ld:a/b.ds" becomes "dsp:a/b".
	newURI = newURI.substring(0, newURI.length() -3);
	// The 2.5 query keeps the operation element's local name.
	xc.beginElement(new QName(newURI, cur.getName().getLocalPart()));
	// Each argument with no child elements is written again with its text inside a "value" child,
	// e.g. <id>7</id> becomes <id><value>7</value></id>; arguments with child elements are copied
	// whole.
	if(cur.toFirstChild()) {// root node
	  do {
	    // push and pop keep cur on the argument so toNextSibling advances among the arguments.
	    cur.push();
	    boolean moved = cur.toFirstChild(); // child node
	    if(!moved) {
	      xc.beginElement(cur.getName());
              xc.insertElementWithText(new QName("value"), cur.getTextValue());
              xc.toNextToken(); // past the argument's end, so the next one stands beside it
	    } else {
	      if(moved) {
	        cur.toParent();
	      }
	      cur.copyXml(xc);
	    }
	    cur.pop();
	  } while(cur.toNextSibling()); // next child node
	}
	cur.pop();
	xc.dispose();
	return xo;
  }

  /**
   * Wraps the 2.5 submit result in a 3.0-style response element; a result that does not parse
   * throws XmlException.
   */
  public static String convertSubmitResponseFrom25To30(String  curString, String requestFunction) throws Exception {
	XmlCursor cur =  XmlObject.Factory.parse(curString).newCursor();
	cur.toFirstChild(); // the result's root element names the namespace

    	XmlObject xo = XmlObject.Factory.newInstance();
    	XmlCursor xc = xo.newCursor();
	xc.toNextToken();
	// 30 namespace
	// dsp - namespace - safe
	String newURI = cur.getName().getNamespaceURI().replaceFirst("dsp:", "ld:");
	// "dsp:a/b.ds" becomes "ld:a/b_ws", and the wrapper is named after the request function, e.g.
	// updateCustomerResponse.
	newURI = newURI.substring(0, newURI.length() -3) + "_ws";	
	xc.beginElement(new QName(newURI, requestFunction + "Response")); 
	// Returns to the document start so toFirstChild selects the result's root for copying.
	cur.toStartDoc();

	if(cur.toFirstChild()) {// <submitResponse>
              // The whole 2.5 result root is copied inside the new wrapper element.
              cur.copyXml(xc);
	}
	cur.dispose();
	xc.dispose();
	return xo.xmlText(new XmlOptions().setSaveOuter());
  }

  /**
   * Wraps the 2.5 read result in an element with the same local name in the "ld:" namespace plus
   * "_ws", e.g. "dsp:a/b" becomes "ld:a/b_ws", with the original root nested inside it.
   */
  public static String convertReadResponseFrom25To30(String curString) throws Exception {
	XmlCursor cur =  XmlObject.Factory.parse(curString).newCursor();
	cur.toFirstChild(); // the result's root element names the namespace

    	XmlObject xo = XmlObject.Factory.newInstance();
    	XmlCursor xc = xo.newCursor();
	xc.toNextToken();

	// dsp - namespace - safe
	String newURI = cur.getName().getNamespaceURI().replaceFirst("dsp:", "ld:");
	newURI = newURI + "_ws";	
	xc.beginElement(new QName(newURI, cur.getName().getLocalPart())); 
	cur.toStartDoc();

	if(cur.toFirstChild()) {// root node
	       cur.copyXml(xc);
	}
	cur.dispose();
	xc.dispose();
	return xo.xmlText(new XmlOptions().setSaveOuter());
  }

  /**
   * "/App/Service" gives "App" and "/App" gives "App"; an empty path makes substring(1) throw.
   */
  private static String getAppName(URI uri) {
      String appName = "";
      String path = uri.getPath(); // /App/Service

      path = path.substring(1);

      int idx = path.indexOf("/");
      if(idx == -1) {
        idx = path.length();
      }
      appName = path.substring(0, idx);
      return appName;
  }

  /**
   * Returns the Fault element of a SOAP 1.1 or 1.2 envelope, or null when the result is null, is
   * not an envelope or holds no fault.
   */
  private static XmlObject getSoapFault(String result) {
    XmlObject soapFault = null;
    if (result == null) {
      return soapFault;
    }

    try {
      XmlCursor xc;
      boolean moved = false;
      QName partName;
      // The test is on the literal prefix text, so an envelope written with another prefix is
      // never parsed here.
      if(result.startsWith("<soapenv:Envelope")) { //case SOAP Fault
        XmlObject soapEnvelope = XmlObject.Factory.parse(result);
        xc =  soapEnvelope.newCursor();
        moved = xc.toFirstChild();
        if(moved) {
          moved = xc.toFirstChild();
          if(moved) {
            partName = xc.getName();
	    if(partName.equals(new QName(SOAP11_ENVELOPE, "Header")) || 
		partName.equals(new QName(SOAP12_ENVELOPE, "Header"))
		) {
              moved = xc.toNextSibling();
              partName = xc.getName();
            }

            if(partName.equals(new QName(SOAP11_ENVELOPE, "Body")) || 
		partName.equals(new QName(SOAP12_ENVELOPE, "Body"))){
              moved = xc.toFirstChild();
              partName = xc.getName();
            }
            // moved must be true so that an empty Body is not taken for a fault.
            if(moved && (partName.equals(new QName(SOAP11_ENVELOPE, "Fault")) || 
					partName.equals(new QName(SOAP12_ENVELOPE, "Fault"))) ) {
              soapFault = xc.getObject();
            }
	  }
        }
      }
    } catch(XmlException e) {
      // A result that does not parse is logged and treated as having no fault.
      DspTransportUtil.logger.info(getStackTrace(e));
    }
    return soapFault;
  }
}
