/*
 * Times a span of code and logs START and END debug lines, the END line with the elapsed
 * milliseconds. A constructor or startTimer picks a logger, builds the label and records the start
 * time; stopTimer reads the clock again and logs the difference. A user context, passed in or
 * taken from the request's session profile, is kept so both calls use the logger named after its
 * class. Setting the timer.debug system property adds request and user-context details to the
 * label.
 */
package com.ralnoro.common.util;

import com.ralnoro.preferences.SASProfileInterface;
import com.ralnoro.services.user.UserContextInterface;

import java.rmi.RemoteException;

import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class MethodTimer {

	private final String _loggingContext = this.getClass().getName();
	private long lStartTime = 0;
	private long lStopTime = 0;
	private String strMethodName = "";
	private String fullMsg = "";
	/**
	 * Kept from construction so that stopTimer picks the same logger as the START line did.
	 */
	private UserContextInterface _uc = null;
	private Logger _logger = null;
	private static final String _defaultLoggingContext = MethodTimer.class.getName();

	public MethodTimer(String sMethodName) throws RemoteException {
		this(sMethodName, (UserContextInterface) null);
	}

	public MethodTimer(String sMethodName, HttpServletRequest theRequest) throws RemoteException {
		Logger logger = this.initWithUCorRequest(sMethodName, null, theRequest);
		this.setup(logger, this.fullMsg);
	}

	public MethodTimer(String sMethodName, HttpServletRequest theRequest, UserContextInterface inUC) throws RemoteException {
		Logger logger = this.initWithUCorRequest(sMethodName, inUC, theRequest);
		this.setup(logger, this.fullMsg);
	}

	/**
	 * extraInfo is appended in brackets only when timer.debug is set, and initWithUCorRequest may
	 * add user-context details after it.
	 */
	public MethodTimer(String sMethodName, UserContextInterface aUC, String extraInfo) throws RemoteException {
		String msg = sMethodName;
		if (System.getProperty("timer.debug") != null) {
			msg = sMethodName + " ["+extraInfo+"]";
		}
		Logger logger = this.initWithUCorRequest(msg, aUC, null);
		this.setup(logger, this.fullMsg);
	}

	public MethodTimer(String sMethodName, UserContextInterface aUC) throws RemoteException {
		Logger logger = this.initWithUCorRequest(sMethodName, aUC, null);
		this.setup(logger, this.fullMsg);
	}

	/**
	 * Records the start time and logs START only when debug output is enabled. The label passed in
	 * is fullMsg, so timer.debug details appear on both the START and END lines.
	 */
	private void setup(Logger logger, String sMethodName) {
		if ( (logger == null) || (logger != null && logger.isDebugEnabled()) ) {
			lStartTime = System.currentTimeMillis();
			strMethodName = sMethodName;
			StringBuffer sbuf = new StringBuffer();
			sbuf.append("START:\t").append("\tMethod ").append(strMethodName);
			if ( logger != null ) {
				logger.debug(sbuf.toString(), _loggingContext);
			} else {
				logToStdErr(sbuf.toString(), _loggingContext);
			}
		}
	}

	private Logger getDefaultLogger() {
		if ( _logger == null ) {
			_logger = LogManager.getLogger(_defaultLoggingContext);
		}
		return _logger;
	}

	/**
	 * Returns the logger for this timer and sets _uc and fullMsg along the way. A context passed
	 * in wins, and the request's session is read only when no context is given.
	 */
	private Logger initWithUCorRequest(String sMethodName, UserContextInterface aUC, HttpServletRequest theRequest) throws RemoteException {
		Logger logger = getDefaultLogger();
		if ( aUC != null ) {
			_uc = aUC;
		}
		HttpSession session = null;
		if (theRequest != null && aUC == null) {
			if (theRequest != null) {
				// Passing false means no session is created just to time a call; with no session
				// there is no profile, and the default logger stays in use.
				session = theRequest.getSession(false);
				SASProfileInterface profile = null;
				if (session != null) {
					Object obj = session.getAttribute("sasidpProfile_s");
					profile = (SASProfileInterface) obj;
				}
				if (profile != null) {
					_uc = profile.getUserContext();
				}
			}
		}
		if ( _uc != null ) {
			logger = LogManager.getLogger(_uc.getClass());
		}
		this.fullMsg = sMethodName;
		String prop = System.getProperty("timer.debug");
		if (prop != null) {
			String uniqueId = "";
			String uri = "";
			String ucId = "";
			String ucName = "";
			if (theRequest != null) {
				// Takes the text after the first @ in the request's toString as a request id, so
				// "Req@1f2e" gives "1f2e".
				uniqueId = theRequest.toString();
				if (uniqueId.indexOf("@") >= 0) {
					uniqueId = uniqueId.substring(uniqueId.indexOf("@")+1);
				}
				uri = theRequest.getRequestURI();
			}
			if (aUC != null) {
				ucName = aUC.getName();
				ucId = aUC.getKey();
				// Keeps only the part after the last colon, so a key "a:b:c" gives uc_id c, and a
				// key with no colon is used whole.
				if (ucId.lastIndexOf(":") >= 0) {
					ucId = ucId.substring(ucId.lastIndexOf(":")+1);
				}
			}
			fullMsg = sMethodName;
			if (uri != null && uri.trim().length() > 0) {
				fullMsg += "[" + uri + ", req_id:" + uniqueId + "]";
			}
			// Tests the passed context, so a context found through the session profile adds no
			// details here.
			if (aUC != null) {
				fullMsg += "  [" + ucName + ", uc_id:" + ucId + "]";
			}
		}
		return logger;
	}

	/**
	 * Logs END with the elapsed time and returns it in milliseconds; when debug is off it logs
	 * nothing and returns 0. The logger is chosen the same way as at construction.
	 */
	public long stopTimer() throws RemoteException {

		long retVal = 0;
		Logger logger = getDefaultLogger();
		if ( _uc != null ) {
			logger = LogManager.getLogger(_uc.getClass());
		}
		// If we're not debug enabled then there is
		// no point in doing anything
		if ( (logger == null) || (logger != null && logger.isDebugEnabled()) ) {
			lStopTime = System.currentTimeMillis();
			retVal = (lStopTime - lStartTime);
			StringBuffer sbuf = new StringBuffer();
			sbuf.append("END  :\t").append(retVal).append("ms\tMethod ").append(strMethodName);
			if ( logger != null ) {
				logger.debug(sbuf.toString(), _loggingContext);
			} else {
				logToStdErr(sbuf.toString(), _loggingContext);
			}
		}

		return retVal;
	}

	public static MethodTimer startTimer(String sMethodName) throws RemoteException {
		return startTimer(sMethodName, (UserContextInterface) null);
	}

	public static MethodTimer startTimer(String sMethodName, HttpServletRequest theRequest) throws RemoteException {
		return new MethodTimer(sMethodName, theRequest);
	}

	/**
	 * A request that is not HTTP, or null, gives a timer with no request details and no session
	 * lookup.
	 */
	public static MethodTimer startTimer(String sMethodName, ServletRequest theRequest) throws RemoteException {
		MethodTimer newInstance= null;
		if ( theRequest instanceof HttpServletRequest ){
			newInstance= new MethodTimer(sMethodName, (HttpServletRequest)theRequest);
		} else {
			newInstance = new MethodTimer(sMethodName, (HttpServletRequest) null);
		}
		return newInstance;
	}

	public static MethodTimer startTimer(String sMethodName, ServletRequest theRequest, UserContextInterface inUC) throws RemoteException {
		MethodTimer newInstance= null;
		if ( theRequest instanceof HttpServletRequest ){
			newInstance= new MethodTimer(sMethodName, (HttpServletRequest)theRequest, inUC);
		} else {
			newInstance = new MethodTimer(sMethodName, (HttpServletRequest) null, inUC);
		}
		return newInstance;
	}

	public static MethodTimer startTimer(String sMethodName, UserContextInterface inUC) throws RemoteException {
		return new MethodTimer(sMethodName, inUC);
	}

	public static MethodTimer startTimer(String sMethodName, UserContextInterface aUC, String extraInfo) throws RemoteException {
		return new MethodTimer(sMethodName, aUC, extraInfo);
	}

	private void logToStdErr(String output, String context) {
		System.err.println(context + ": " + output);
	}
}
