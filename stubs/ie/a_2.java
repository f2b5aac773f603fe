package ie;

/**
 * Stand-in for the help-desk SDK's screen configuration type (the chat settings are one), handed
 * to MessagingActivity's builder.
 */
public interface a_2 {
}
