package x5;

/** Stand-in for Play services' phenotype API implementation, which app.experiments.PhenotypeApi makes once; it holds nothing. */
public final class d_2 {
}
