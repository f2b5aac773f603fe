package app.experiments;

/** Made once when ExperimentTokens loads; holds nothing. */
public final class ExperimentTokensLoader {
}
