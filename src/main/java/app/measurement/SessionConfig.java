/*
 * Immutable record of one app's session values. The constructor checks that the app id and app
 * instance id are non-empty and that first open, last open, session id and engagement time are not
 * negative. The with methods copy every field into a new instance and change only the named ones,
 * so each copy passes the same checks.
 */
package app.measurement;

import account.service.Preconditions;

public final class SessionConfig {

    public final String appId;
    public final String appInstanceId;
    public final long firstOpenTime;
    public final long lastOpenTime;
    public final long sessionId;
    /**
     * sessionCount has no range check, unlike firstOpenTime, lastOpenTime, sessionId and
     * engagementTime.
     */
    public final long sessionCount;
    public final long engagementTime;
    /**
     * The three nullable Long fields and consentFlag may be null and are not checked.
     */
    public final Long timestamp;
    public final Long userId;
    public final Long campaignId;
    public final Boolean consentFlag;

    public SessionConfig(String appId, String appInstanceId, long firstOpenTime, long lastOpenTime, long sessionId, long sessionCount, long engagementTime, Long timestamp, Long userId, Long campaignId, Boolean consentFlag) {
        Preconditions.checkNotEmpty(appId);
        Preconditions.checkNotEmpty(appInstanceId);
        Preconditions.checkArgument(firstOpenTime >= 0L);
        Preconditions.checkArgument(lastOpenTime >= 0L);
        Preconditions.checkArgument(sessionId >= 0L);
        Preconditions.checkArgument(engagementTime >= 0L);

        this.appId = appId;
        this.appInstanceId = appInstanceId;
        this.firstOpenTime = firstOpenTime;
        this.lastOpenTime = lastOpenTime;
        this.sessionId = sessionId;
        this.sessionCount = sessionCount;
        this.engagementTime = engagementTime;
        this.timestamp = timestamp;
        this.userId = userId;
        this.campaignId = campaignId;
        this.consentFlag = consentFlag;
    }

    /**
     * Without a first open time, which becomes 0.
     */
    public SessionConfig(String appId, String appInstanceId, long lastOpenTime, long sessionId, long sessionCount, long engagementTime, Long timestamp, Long userId, Long campaignId, Boolean consentFlag) {
        this(appId, appInstanceId, 0L, lastOpenTime, sessionId, sessionCount, engagementTime, timestamp, userId, campaignId, consentFlag);
    }

    public final SessionConfig withSessionCount(long sessionCount) {
        return new SessionConfig(appId, appInstanceId, firstOpenTime, lastOpenTime, sessionId, sessionCount, engagementTime, timestamp, userId, campaignId, consentFlag);
    }

    public final SessionConfig withUser(Long userId, Long campaignId, Boolean consentFlag) {
        // A false consentFlag is stored as null, so only true or null survive; e.g. withUser(u, c,
        // false) leaves consentFlag null.
        if(consentFlag != null && !consentFlag.booleanValue()) {
            consentFlag = null;
        }

        return new SessionConfig(appId, appInstanceId, firstOpenTime, lastOpenTime, sessionId, sessionCount, engagementTime, timestamp, userId, campaignId, consentFlag);
    }

    public final SessionConfig withEngagement(long engagementTime, long timestamp) {
        // engagementTime must still be non-negative, because the copy runs the constructor checks;
        // timestamp is boxed into the nullable field.
        return new SessionConfig(appId, appInstanceId, firstOpenTime, lastOpenTime, sessionId, sessionCount, engagementTime, Long.valueOf(timestamp), userId, campaignId, consentFlag);
    }
}
