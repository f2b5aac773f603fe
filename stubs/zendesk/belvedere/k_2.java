package zendesk.belvedere;

/**
 * Stand-in for the help-desk SDK's image picker options type (its media picker is not rebuilt
 * here). jalribex.Storage hands it out for its camera, output and preview options; nothing reads
 * a member of it, so it has none.
 */
public class k_2 {
}
