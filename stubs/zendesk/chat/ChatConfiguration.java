package zendesk.chat;

/** Stand-in for the help-desk SDK's live chat settings (pre-chat form, agent availability, offline form). */
public class ChatConfiguration implements ie.a_2 {
    public final boolean preChatFormEnabled;
    public final boolean agentAvailabilityEnabled;
    public final boolean offlineFormEnabled;

    ChatConfiguration(Builder builder) {
        this.preChatFormEnabled = builder.preChatFormEnabled;
        this.agentAvailabilityEnabled = builder.agentAvailabilityEnabled;
        this.offlineFormEnabled = builder.offlineFormEnabled;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Every flag starts false in this stub, unlike the SDK, whose pre-chat form, agent
     * availability and offline form options default to true.
     */
    public static class Builder {
        private boolean preChatFormEnabled;
        private boolean agentAvailabilityEnabled;
        private boolean offlineFormEnabled;

        public Builder withPreChatFormEnabled(boolean enabled) {
            this.preChatFormEnabled = enabled;
            return this;
        }

        public Builder withAgentAvailabilityEnabled(boolean enabled) {
            this.agentAvailabilityEnabled = enabled;
            return this;
        }

        public Builder withOfflineFormEnabled(boolean enabled) {
            this.offlineFormEnabled = enabled;
            return this;
        }

        public ChatConfiguration build() {
            return new ChatConfiguration(this);
        }
    }
}
