package model;

/**
 * Stand-in for the Facebook SDK's Open Graph share content: the story's action type.
 */
public class ShareOpenGraphContent extends ShareContent {

    public final String actionType;

    public ShareOpenGraphContent(String actionType) {
        this.actionType = actionType;
    }
}
