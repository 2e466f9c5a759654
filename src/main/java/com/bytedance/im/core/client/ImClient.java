package com.bytedance.im.core.client;

import android.content.Context;

/**
 * The IM SDK's client: its state and the options and config the host set it up with. The host
 * fills in the providers and the bridge when it starts the SDK.
 */
public class ImClient {
    private static final ImClient INSTANCE = new ImClient();

    public Context context;
    public volatile boolean loggedIn;
    public volatile boolean connected;
    public volatile boolean dbReady;
    public ReceiveListener receiveListener;
    public UserProvider userProvider;
    public UserProvider account;
    public IdFilter idFilter;
    public ImClientBridge bridge;
    public ImClientBridge clientHelper;
    public ModeHandler modeHandler;
    public RequestTimestampListener timestampListener;
    public final InitStatus initStatus = new InitStatus();
    public final SessionConfig sessionConfig = new SessionConfig();
    public final SdkContext sdkContext = new SdkContext();
    public volatile boolean databaseError;

    private final Options options = new Options();
    private final Config config = new Config();

    public static ImClient getInstance() {
        return INSTANCE;
    }

    public static ImClient inst() {
        return INSTANCE;
    }

    public static ImClient get() {
        return INSTANCE;
    }

    /** Marks the local database as failed (a failed upgrade or a downgrade). */
    public void setDatabaseError(boolean databaseError) {
        this.databaseError = databaseError;
    }

    public Options getOptions() {
        return options;
    }

    /**
     * How far the server's clock is ahead of this device's, in ms; null while the server time is
     * unknown (0 from the time sync).
     */
    public Long getServerTimeOffset() {
        long serverTime = com.bytedance.ies.ugc.time.ServerTimeFacade.INSTANCE.getCurrentTime();
        return serverTime > 0 ? Long.valueOf(serverTime - System.currentTimeMillis()) : null;
    }

    public Config getConfig() {
        return config;
    }

    /**
     * Transport and sync options.
     */
    public static class Options {
        public String httpHost;
        public int netMode;
        public int requestFormat;
        public int encodeMode;
        public int requestTimeout = 10000;
        public int httpRetryCount = 2;
        public long httpRetryInterval = 1000L;
        public int[] inboxTypes;
        public int[] strangerInboxTypes;
        public int messageCacheSize = 50;
        public boolean deliverAfterSave;
        public boolean useInitHandler;
        public boolean retryMessageEnabled;
        public long retryMessageMaxAge;
        public boolean debugMode;
        public boolean conversationListInSequence;
        public boolean checkConversationEnabled;
        public int checkConversationMaxPage = 1;
        public boolean ackWithoutWaitingPull;
        public boolean totalUnreadEnabled;
        public WsFailSetting wsFailSetting;
        public IMSdkTraceConfig ChatSession = new IMSdkTraceConfig();
        public boolean encryptDatabase;
        public String databaseKey;
    }

    /**
     * The signed-in user this client works for and where its database lives.
     */
    public class SdkContext {
        /** The client the host made; a database of another client is named apart. */
        private final boolean primary = true;

        public long getUid() {
            UserProvider provider = userProvider != null ? userProvider : account;
            return provider == null ? 0L : provider.getUserId();
        }

        public boolean isPrimary() {
            return primary;
        }

        /** Makes sure the folder of the database files exists. */
        public void prepareDatabase() {
            if (context != null) {
                java.io.File folder = context.getDatabasePath("im").getParentFile();
                if (folder != null && !folder.exists()) {
                    folder.mkdirs();
                }
            }
        }
    }

    /**
     * Who the client is and which features it runs.
     */
    public static class Config {
        public String channel;
        public int versionCode;
        public int authType;
        public String bizInfo;
        public long maxInitVersion;
        public int initMode;
        public int recentPullMode;
        public long readCommandDelay;
        public int optionFlags;
        public int maxRefreshCount;
        public int[] defaultIds;
        public int[] configuredIds;
        public boolean useHandlerCenter;
        public boolean syncLockEnabled;
        public boolean skipAwaitInit;
        public boolean notifyPullResultFirst;
        public boolean includeStrangerSources;
        public boolean featureEnabled;
        public boolean expectedUserIdEnabled;
        public boolean disableConversationLoadCheck;
        public boolean asyncHandlerEnabled;
        public boolean inboxEnabled;
        public boolean attachmentCodecEnabled;
    }
}
