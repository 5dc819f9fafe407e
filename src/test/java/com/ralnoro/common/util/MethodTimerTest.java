/*
 * Checks that MethodTimer writes a start line and an end line carrying the elapsed milliseconds at
 * debug level to the logger named after UserContext. The timer gets a user context directly in one
 * test, and in the other a servlet request whose session holds the profile. A capture appender
 * installed once for the class collects the formatted lines into a shared list, which is cleared
 * before timing starts.
 */
package com.ralnoro.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.preferences.SASProfileUtil;
import com.ralnoro.preferences.TestHost;
import com.ralnoro.services.user.UserContext;
import com.ralnoro.services.user.UserContextInterface;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.Configuration;
import org.apache.logging.log4j.core.config.LoggerConfig;
import org.apache.logging.log4j.core.config.Property;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Method timing, logged at debug level to the user context's logger. */
class MethodTimerTest {

	/**
	 * Static because the appender is built once in BeforeAll and must write where every test
	 * reads.
	 */
	private static final List s_logged = new ArrayList();

	private UserContextInterface m_user;

	@BeforeAll
	static void userContextLogsAtDebugLevel() {
		LoggerContext context = (LoggerContext) LogManager.getContext(false);
		Configuration config = context.getConfiguration();
		// Each event becomes one string of logger name, level and formatted message joined by
		// spaces, so whole lines can be compared.
		AbstractAppender capture = new AbstractAppender("capture", null, null, true, Property.EMPTY_ARRAY) {
			@Override
			public void append(LogEvent event) {
				s_logged.add(event.getLoggerName() + " " + event.getLevel() + " " + event.getMessage().getFormattedMessage());
			}
		};
		capture.start();
		// Additivity false keeps these events out of the parent loggers, and DEBUG is needed
		// because the timer's lines are logged at that level.
		LoggerConfig userContextLog = new LoggerConfig(UserContext.class.getName(), Level.DEBUG, false);
		userContextLog.addAppender(capture, Level.DEBUG, null);
		config.addLogger(UserContext.class.getName(), userContextLog);
		// Without updateLoggers the added logger configuration would not reach loggers that
		// already exist.
		context.updateLoggers();
	}

	@BeforeEach
	void logon() throws Exception {
		m_user = TestHost.logonToSeed("sasdemo");
		// Cleared after logon so that lines logged while logging on are not counted.
		s_logged.clear();
	}

	@Test
	void timerOfAUserContextLogsStartAndEndAndReturnsTheElapsedTime() throws Exception {
		MethodTimer timer = MethodTimer.startTimer("render", m_user);
		Thread.sleep(20);
		// stopTimer returns the elapsed milliseconds, at least the 20 slept; a timer given only a
		// name returns 0.
		assertTrue(timer.stopTimer() >= 20);
		assertEquals(UserContext.class.getName() + " DEBUG START:\t\tMethod render", s_logged.get(0));
		assertTrue(((String) s_logged.get(1)).matches(UserContext.class.getName() + " DEBUG END  :\t\\d+ms\tMethod render"));
		assertEquals(0, MethodTimer.startTimer("no user").stopTimer());
	}

	@Test
	void timerOfARequestLogsToTheUserContextOfTheProfileInItsSession() throws Exception {
		Object profile = SASProfileUtil.getProfile(m_user);
		// The session proxy returns the profile only for the attribute name sasidpProfile_s and
		// null otherwise, and the request proxy returns that session from getSession, so the timer
		// reaches the user context through the profile kept in the session.
		HttpSession session = (HttpSession) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] { HttpSession.class },
				(proxy, method, args) -> "sasidpProfile_s".equals(args[0]) ? profile : null);
		ServletRequest request = (ServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] { HttpServletRequest.class },
				(proxy, method, args) -> method.getName().equals("getSession") ? session : null);
		// Cleared again so that anything logged while getting the profile is not counted.
		s_logged.clear();
		MethodTimer.startTimer("page", request).stopTimer();
		assertEquals(2, s_logged.size());
		assertEquals(UserContext.class.getName() + " DEBUG START:\t\tMethod page", s_logged.get(0));
	}
}
