/*
 * Supplies fixed lookup data as public static final fields of one holder class: small int
 * constants that the existing comments describe as positions, and int arrays of large values that
 * those positions select from. A caller picks an array, indexes it with one of the constants, and
 * reads a stored value; the class itself does no lookup, so it has no call order and no state
 * beyond these fields. Each array keeps its values in ascending order, and many values recur
 * across several arrays. A constant is only meaningful against the array it was counted for, so
 * equal constants under different names are expected.
 */
package app.res;

/**
 * Has no methods and no instance state. Reading one of the int constants never triggers class
 * initialization, because Java treats a static final primitive with a literal initializer as a
 * compile-time constant. The arrays, by contrast, are built when the class is first initialized,
 * and callers read each one from this class at run time.
 */
public final class ResourceIds {
  /**
   * <p>Attribute indices into the attribute arrays below
   */
  public static final int A = 4;
  /**
   * Each int here is a compile-time constant, so the compiler copies its value into every class
   * that references it. Changing a number in this file has no effect on callers compiled earlier
   * until they are recompiled. A shared value, such as A0 = 7 and D = 7, does not conflict,
   * because each value is a position inside its own array.
   */
  public static final int A0 = 7;
  public static final int A3 = 9;
  public static final int A4 = 14;
  /**
   * Names ending in 5 count upward one by one from A5 = 24 to Z5 = 49. The count carries on in a6
   * = 50 and b6 = 51, jumps to c6 = 54, and ends at j6 = 61. No constant in this run takes 52 or
   * 53, so those two slots have no name.
   */
  public static final int A5 = 24;
  public static final int B = 5;
  public static final int B0 = 8;
  /**
   * The uppercase names ending in 1 count from B1 = 0 to R1 = 16. Because that count is unbroken,
   * R1 selects the seventeenth entry of whatever array this run indexes.
   */
  public static final int B1 = 0;
  public static final int B2 = 0;
  public static final int B4 = 15;
  public static final int B5 = 25;
  public static final int C = 6;
  public static final int C0 = 9;
  public static final int C1 = 1;
  public static final int C2 = 1;
  public static final int C3 = 2;
  public static final int C4 = 16;
  public static final int C5 = 26;
  public static final int D = 7;
  public static final int D0 = 10;
  public static final int D1 = 2;
  public static final int D3 = 3;
  public static final int D4 = 17;
  public static final int D5 = 27;
  public static final int E = 8;
  public static final int E0 = 11;
  public static final int E1 = 3;
  public static final int E2 = 0;
  public static final int E4 = 18;
  public static final int E5 = 28;
  public static final int F = 9;
  public static final int F0 = 12;
  public static final int F1 = 4;
  public static final int F2 = 1;
  public static final int F3 = 1;
  public static final int F4 = 19;
  public static final int F5 = 29;
  public static final int G = 10;
  public static final int G0 = 13;
  public static final int G1 = 5;
  public static final int G3 = 2;
  public static final int G4 = 20;
  public static final int G5 = 30;
  public static final int H = 11;
  public static final int H0 = 14;
  public static final int H1 = 6;
  public static final int H2 = 0;
  public static final int H3 = 3;
  public static final int H4 = 21;
  public static final int H5 = 31;
  public static final int I = 12;
  public static final int I0 = 15;
  public static final int I1 = 7;
  public static final int I2 = 1;
  public static final int I3 = 4;
  public static final int I4 = 22;
  public static final int I5 = 32;
  public static final int J = 13;
  public static final int J0 = 16;
  public static final int J1 = 8;
  public static final int J3 = 5;
  public static final int J4 = 23;
  public static final int J5 = 33;
  public static final int K = 14;
  public static final int K1 = 9;
  public static final int K2 = 0;
  public static final int K3 = 6;
  /**
   * Uppercase names ending in 4 do not follow alphabetical order. A4 = 14 through K4 = 24 form one
   * run, and M4 = 0 through W4 = 10 form another. After that, X4 = 12 and Y4 = 14. Before editing,
   * check the value itself rather than inferring it from the letter.
   */
  public static final int K4 = 24;
  public static final int K5 = 34;
  public static final int L = 15;
  public static final int L0 = 0;
  public static final int L1 = 10;
  public static final int L2 = 1;
  public static final int L3 = 7;
  public static final int L5 = 35;
  public static final int M = 16;
  public static final int M0 = 1;
  public static final int M1 = 11;
  public static final int M3 = 8;
  public static final int M4 = 0;
  public static final int M5 = 36;
  public static final int N = 17;
  public static final int N1 = 12;
  public static final int N2 = 0;
  public static final int N3 = 9;
  public static final int N4 = 1;
  public static final int N5 = 37;
  public static final int O = 18;
  public static final int O0 = 1;
  public static final int O1 = 13;
  public static final int O2 = 1;
  public static final int O3 = 10;
  public static final int O4 = 2;
  public static final int O5 = 38;
  public static final int P = 19;
  public static final int P0 = 2;
  public static final int P1 = 14;
  public static final int P2 = 2;
  public static final int P3 = 11;
  public static final int P4 = 3;
  public static final int P5 = 39;
  public static final int Q = 20;
  public static final int Q0 = 3;
  public static final int Q1 = 15;
  public static final int Q3 = 12;
  public static final int Q4 = 4;
  public static final int Q5 = 40;
  public static final int R = 21;
  public static final int R0 = 4;
  public static final int R1 = 16;
  public static final int R2 = 0;
  public static final int R3 = 13;
  public static final int R4 = 5;
  public static final int R5 = 41;
  public static final int S = 22;
  /**
   * After R1 = 16 this run skips to S1 = 19 and T1 = 20. No uppercase name ending in 1 holds 17 or
   * 18, so an array indexed by this run has two positions that nothing here selects.
   */
  public static final int S1 = 19;
  public static final int S2 = 1;
  public static final int S3 = 14;
  public static final int S4 = 6;
  public static final int S5 = 42;
  public static final int T = 23;
  public static final int T0 = 0;
  public static final int T1 = 20;
  public static final int T2 = 2;
  public static final int T3 = 15;
  public static final int T4 = 7;
  public static final int T5 = 43;
  public static final int U = 24;
  public static final int U0 = 1;
  public static final int U2 = 3;
  public static final int U3 = 16;
  public static final int U4 = 8;
  public static final int U5 = 44;
  public static final int V = 25;
  public static final int V1 = 0;
  public static final int V2 = 4;
  public static final int V3 = 17;
  public static final int V4 = 9;
  public static final int V5 = 45;
  public static final int W = 26;
  public static final int W0 = 0;
  public static final int W1 = 1;
  public static final int W2 = 5;
  public static final int W4 = 10;
  public static final int W5 = 46;
  public static final int X = 27;
  public static final int X0 = 1;
  public static final int X1 = 2;
  public static final int X2 = 6;
  public static final int X3 = 0;
  public static final int X4 = 12;
  public static final int X5 = 47;
  public static final int Y = 28;
  public static final int Y0 = 2;
  public static final int Y2 = 7;
  public static final int Y3 = 1;
  public static final int Y4 = 14;
  public static final int Y5 = 48;
  public static final int Z = 29;
  public static final int Z0 = 3;
  public static final int Z1 = 1;
  public static final int Z2 = 8;
  public static final int Z3 = 2;
  public static final int Z5 = 49;
  public static final int a = 6;
  public static final int a0 = 30;
  public static final int a1 = 4;
  public static final int a2 = 2;
  /**
   * Lowercase names ending in 3 count without a gap, from a3 = 9 to l3 = 20. For example, f3 is 9
   * + 5 = 14, which matches the declared value.
   */
  public static final int a3 = 9;
  public static final int a4 = 3;
  public static final int a5 = 0;
  public static final int a6 = 50;
  /**
   * The trailing underscore lets a Java keyword serve as an identifier; abstract itself cannot be
   * a field name. The same pattern applies to case_, class_, final_ and the rest, and do__2 and
   * if__2 carry a further suffix. These names are ordinary identifiers with values from 0 to 10,
   * and several of them share a value, for example catch_, final_, interface_ and static_ all
   * equal 0.
   */
  public static final int abstract_ = 8;
  public static final int b = 7;
  public static final int b0 = 31;
  public static final int b1 = 5;
  public static final int b2 = 3;
  public static final int b3 = 10;
  public static final int b4 = 4;
  public static final int b6 = 51;
  public static final int c = 8;
  public static final int c0 = 32;
  public static final int c1 = 6;
  public static final int c2 = 4;
  public static final int c3 = 11;
  public static final int c4 = 5;
  public static final int c5 = 0;
  public static final int c6 = 54;
  public static final int case_ = 4;
  public static final int catch_ = 0;
  public static final int class_ = 1;
  public static final int continue_ = 9;
  public static final int d = 9;
  public static final int d0 = 33;
  public static final int d1 = 7;
  public static final int d2 = 5;
  public static final int d3 = 12;
  public static final int d4 = 6;
  public static final int d5 = 1;
  public static final int d6 = 55;
  public static final int default_ = 3;
  public static final int e = 10;
  public static final int e0 = 34;
  public static final int e1 = 8;
  public static final int e2 = 6;
  public static final int e3 = 13;
  public static final int e4 = 7;
  public static final int e5 = 2;
  public static final int e6 = 56;
  public static final int else_ = 5;
  public static final int extends_ = 4;
  public static final int f = 11;
  public static final int f0 = 35;
  public static final int f1 = 9;
  public static final int f2 = 7;
  public static final int f3 = 14;
  public static final int f5 = 3;
  public static final int f6 = 57;
  public static final int final_ = 0;
  public static final int finally_ = 5;
  public static final int for_ = 1;
  public static final int g0 = 36;
  public static final int g1 = 10;
  public static final int g2 = 8;
  public static final int g3 = 15;
  public static final int g4 = 0;
  public static final int g5 = 4;
  public static final int g6 = 58;
  public static final int goto_ = 6;
  public static final int h = 0;
  public static final int h0 = 38;
  public static final int h1 = 11;
  public static final int h3 = 16;
  public static final int h5 = 5;
  public static final int h6 = 59;
  public static final int i = 1;
  public static final int i0 = 39;
  public static final int i1 = 12;
  public static final int i2 = 0;
  public static final int i3 = 17;
  public static final int i4 = 0;
  public static final int i5 = 6;
  public static final int i6 = 60;
  public static final int if__2 = 0;
  public static final int implements_ = 3;
  public static final int import_ = 4;
  public static final int instanceof_ = 4;
  public static final int interface_ = 0;
  public static final int j = 2;
  public static final int j0 = 40;
  public static final int j1 = 15;
  public static final int j2 = 1;
  public static final int j3 = 18;
  public static final int j4 = 1;
  public static final int j5 = 7;
  public static final int j6 = 61;
  public static final int k = 3;
  public static final int k1 = 16;
  public static final int k2 = 2;
  public static final int k3 = 19;
  public static final int k4 = 2;
  public static final int k5 = 8;
  public static final int l = 4;
  public static final int l0 = 0;
  public static final int l2 = 3;
  public static final int l3 = 20;
  public static final int l5 = 9;
  public static final int l6 = 0;
  public static final int m = 5;
  public static final int m0 = 1;
  public static final int m1 = 0;
  public static final int m2 = 4;
  public static final int m4 = 0;
  public static final int m5 = 10;
  public static final int m6 = 1;
  public static final int n = 6;
  public static final int n0 = 2;
  public static final int n2 = 5;
  public static final int n3 = 0;
  public static final int n4 = 1;
  public static final int n5 = 11;
  public static final int n6 = 2;
  public static final int native_ = 5;
  public static final int new_ = 2;
  public static final int o = 7;
  public static final int o0 = 3;
  public static final int o1 = 0;
  public static final int o2 = 6;
  public static final int o4 = 2;
  public static final int o5 = 12;
  public static final int p = 8;
  public static final int p0 = 4;
  public static final int p1 = 1;
  public static final int p2 = 7;
  public static final int p3 = 0;
  public static final int p4 = 3;
  public static final int p5 = 13;
  public static final int p6 = 0;
  public static final int package_ = 6;
  public static final int private_ = 7;
  public static final int protected_ = 1;
  public static final int public_ = 6;
  public static final int q = 9;
  public static final int q0 = 5;
  public static final int q2 = 8;
  public static final int q4 = 4;
  public static final int q5 = 14;
  public static final int q6 = 1;
  public static final int r = 10;
  public static final int r0 = 6;
  public static final int r1 = 0;
  public static final int r2 = 9;
  public static final int r3 = 0;
  public static final int r4 = 5;
  public static final int r5 = 15;
  public static final int r6 = 2;
  public static final int s = 11;
  public static final int s1 = 1;
  public static final int s3 = 1;
  public static final int s4 = 6;
  public static final int s5 = 16;
  public static final int s6 = 3;
  public static final int static_ = 0;
  public static final int strictfp_ = 10;
  public static final int super_ = 1;
  public static final int switch_ = 1;
  public static final int synchronized_ = 5;
  public static final int t0 = 0;
  public static final int t1 = 2;
  public static final int t2 = 0;
  public static final int t3 = 2;
  public static final int t4 = 7;
  public static final int t5 = 17;
  public static final int t6 = 4;
  public static final int this_ = 7;
  public static final int throw_ = 2;
  public static final int throws_ = 2;
  public static final int transient_ = 2;
  public static final int try_ = 3;
  public static final int u = 3;
  public static final int u0 = 1;
  public static final int u2 = 1;
  public static final int u3 = 3;
  public static final int u4 = 8;
  public static final int u5 = 18;
  public static final int u6 = 5;
  public static final int v0 = 2;
  public static final int v1 = 0;
  public static final int v2 = 2;
  public static final int v3 = 4;
  public static final int v4 = 9;
  public static final int v5 = 19;
  public static final int v6 = 6;
  /**
   * Here w through z hold 0 to 3, which lead straight into A = 4 and through Z = 29. The run then
   * continues with a0 = 30 to g0 = 36, skips 37, and resumes with h0 = 38 to j0 = 40. Read
   * together, these names cover every slot from 0 to 40 except 37.
   */
  public static final int w = 0;
  public static final int w0 = 3;
  public static final int w1 = 1;
  public static final int w2 = 3;
  public static final int w3 = 5;
  public static final int w4 = 10;
  public static final int w5 = 20;
  public static final int while_ = 3;
  public static final int x = 1;
  public static final int x0 = 4;
  public static final int x1 = 2;
  public static final int x2 = 4;
  public static final int x3 = 6;
  public static final int x4 = 11;
  public static final int x5 = 21;
  public static final int y = 2;
  public static final int y0 = 5;
  public static final int y2 = 8;
  public static final int y3 = 7;
  public static final int y4 = 12;
  public static final int y5 = 22;
  public static final int z = 3;
  public static final int z0 = 6;
  public static final int z1 = 0;
  public static final int z2 = 9;
  public static final int z3 = 8;
  public static final int z4 = 13;
  public static final int z5 = 23;

  /**
   * <p>XML Attribute arrays
   */
  public static final int[] do__2 = {16842964, 16843919, 16844096, 2130968847, 2130968867, 2130969001, 2130969002,
      2130969187};

  /**
   * Every array below lists its entries in ascending order. Where an array contains both
   * eight-digit and ten-digit values, the eight-digit ones come first. The largest literal in this
   * class, 2130969333 in Y1, is below Integer.MAX_VALUE (2147483647), so each value fits an int
   * without a long suffix.
   */
  public static final int[] break_ = {2130968998, 2130968999};

  public static final int[] const_ = {2130968634, 2130968644, 2130968646, 2130968926, 2130969046, 2130969058,
      2130969318};

  /**
   * Holds 11 entries, so any index used with it must lie between 0 and 10. For example, index 7
   * reads 2130968919 and index 10 reads 2130969067. An index of 11 or more throws
   * ArrayIndexOutOfBoundsException.
   */
  public static final int[] return_ = {2130968642, 2130968847, 2130968877, 2130968878, 2130968879, 2130968880,
      2130968881, 2130968919, 2130969064, 2130969066, 2130969067};

  public static final int[] volatile_ = {2130968642, 2130968847, 2130968945, 2130968948, 2130968950, 2130968951,
      2130968954, 2130968966, 2130968967, 2130968968, 2130968973, 2130969051};

  public static final int[] g = {16843840, 2130968642, 2130968650, 2130968651, 2130968652, 2130968653, 2130968654,
      2130968656, 2130968657, 2130968658, 2130968907, 2130969147, 2130969150};

  public static final int[] t = {16843071, 16843072, 2130968697, 2130968698, 2130968699, 2130968701, 2130968702,
      2130968703, 2130968790, 2130968791, 2130968792, 2130968793, 2130968794};

  /**
   * Holds 41 entries, so valid indices are 0 to 40. For example, index 40 reads 2130969261, the
   * last entry, and index 6 reads 2130968708, the first ten-digit value. The pair 2130969147,
   * 2130969150 appears here at indices 36 and 37.
   */
  public static final int[] v = {16842804, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968708, 2130968709,
      2130968710, 2130968711, 2130968713, 2130968714, 2130968715, 2130968717, 2130968718, 2130968719, 2130968720,
      2130968721, 2130968722, 2130968723, 2130968728, 2130968729, 2130968730, 2130968732, 2130968734,
      2130968735, 2130968736, 2130968737, 2130968738, 2130968739, 2130968740, 2130968858, 2130968917,
      2130968929, 2130968933, 2130969135, 2130969147, 2130969150, 2130969157, 2130969257, 2130969261};

  public static final int[] k0 = {2130968707, 2130968724, 2130968725, 2130968726, 2130969146, 2130969162,
      2130969163};

  public static final int[] s0 = {2130968744, 2130968745, 2130968795, 2130968868, 2130968869, 2130968870,
      2130968871, 2130968872, 2130968873, 2130968874, 2130969049, 2130969137, 2130969139, 2130969188, 2130969279,
      2130969280, 2130969290};

  public static final int[] K0 = {2130968985, 2130968986};

  public static final int[] N0 = {2130968847, 2130968875, 2130968917, 2130969157, 2130969160};

  public static final int[] S0 = {2130968648, 2130968649};

  public static final int[] V0 = {16842766, 2130968642, 2130968643, 2130968659, 2130968847, 2130968858, 2130968882,
      2130968883, 2130968917, 2130968927, 2130969047, 2130969089, 2130969135, 2130969147, 2130969150, 2130969157,
      2130969314};

  /**
   * A single-entry array, so only index 0 is valid. Its only value, 2130968648, is the same as the
   * first entry of S0.
   */
  public static final int[] l1 = {2130968648};

  public static final int[] n1 = {2130968962, 2130969004};

  public static final int[] q1 = {16843017, 16843264, 2130968905};

  public static final int[] u1 = {2130969064, 2130969066, 2130969067};

  public static final int[] y1 = {16843296};

  public static final int[] A1 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968642,
      2130968643, 2130968803, 2130968847, 2130968928, 2130968930, 2130968931, 2130968932, 2130968934, 2130968935,
      2130969135, 2130969147, 2130969150, 2130969189, 2130969190};

  public static final int[] U1 = {2130968706, 2130969146, 2130969163};

  public static final int[] Y1 = {16843277, 2130968816, 2130968817, 2130968818, 2130968819, 2130969129, 2130969331,
      2130969332, 2130969333};

  public static final int[] h2 = {16843191, 16843192, 16843193, 16843194, 2130968946, 2130968955, 2130968956,
      2130968963, 2130968964, 2130968968};

  public static final int[] s2 = {16843237, 2130968700, 2130968708, 2130968710, 2130969135, 2130969147, 2130969150,
      2130969183, 2130969189, 2130969190};

  /**
   * Has the same two values in the same order as D2. Each initializer creates its own array
   * object, so the two are never the same reference, and a write to one leaves the other
   * unchanged.
   */
  public static final int[] A2 = {2130968688, 2130969315};

  public static final int[] D2 = {2130968688, 2130969315};

  /**
   * These two values also appear next to each other, in this order, inside g, v, V0, A1, s2, B3
   * and b5. Their positions differ from array to array: in B3 they sit at indices 0 and 1, while
   * in g they sit at 11 and 12. An index counted for one array therefore does not carry over to
   * another.
   */
  public static final int[] G2 = {2130969147, 2130969150};

  public static final int[] J2 = {16844159, 2130969003};

  public static final int[] M2 = {16842804, 16844159, 2130969003};

  public static final int[] Q2 = {16842964, 16842973, 16843039, 2130968847, 2130968911, 2130968945, 2130968947,
      2130968949, 2130968950, 2130968951, 2130968952, 2130968955, 2130968956, 2130968957, 2130968958, 2130968959,
      2130968960, 2130968961, 2130968965, 2130968968, 2130969051};

  public static final int[] m3 = {2130968942};

  public static final int[] o3 = {2130968655};

  public static final int[] q3 = {2130968798, 2130968799, 2130968800, 2130968801, 2130968802, 2130968804,
      2130968805, 2130968806, 2130968807, 2130968808};

  public static final int[] B3 = {2130969147, 2130969150, 2130969189, 2130969190};

  /**
   * Holds 18 entries: the first four are eight-digit values, and the remaining fourteen are
   * ten-digit values. Valid indices are 0 to 17, and index 4 reads 2130968909.
   */
  public static final int[] E3 = {16842788, 16843078, 16843486, 16843487, 2130968909, 2130968910, 2130968971,
      2130968972, 2130969265, 2130969266, 2130969267, 2130969271, 2130969272, 2130969273, 2130969298, 2130969299,
      2130969300, 2130969301};

  public static final int[] W3 = {16843039, 2130968610, 2130968623, 2130968639, 2130968642, 2130968643, 2130968847,
      2130969044};

  public static final int[] f4 = {2130969315};

  public static final int[] h4 = {16842754, 16842994, 16843087};

  /**
   * Holds 25 entries that rise by one, except that 2130969227 is absent. For indices 0 to 21 the
   * entry equals 2130969205 plus the index. From index 22 onward it equals 2130969206 plus the
   * index, so index 22 reads 2130969228 and index 24 reads 2130969230.
   */
  public static final int[] l4 = {2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210,
      2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219,
      2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969228, 2130969229,
      2130969230};

  public static final int[] L4 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106,
      16843107, 16843108, 16843692, 16844165, 2130968894, 2130968903, 2130969231, 2130969260};

  public static final int[] Z4 = {2130969258};

  /**
   * With 62 entries this is the longest array here, and it is the only one that can take j6 = 61,
   * the largest constant in the class. For example, index 61 reads 2130969199, and a6 = 50 reads
   * 2130969086.
   */
  public static final int[] b5 = {16842766, 16842906, 16843088, 2130968665, 2130968666, 2130968667, 2130968668,
      2130968669, 2130968670, 2130968671, 2130968672, 2130968673, 2130968674, 2130968675, 2130968809, 2130968810,
      2130968811, 2130968812, 2130968813, 2130968814, 2130968850, 2130968851, 2130968852, 2130968853,
      2130968854, 2130968855, 2130968859, 2130968860, 2130968861, 2130968862, 2130968863, 2130968864,
      2130968865, 2130968913, 2130968914, 2130968915, 2130968916, 2130968920, 2130968921, 2130968922,
      2130968923, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079,
      2130969080, 2130969085, 2130969086, 2130969087, 2130969147, 2130969150, 2130969175, 2130969176,
      2130969177, 2130969178, 2130969179, 2130969197, 2130969198, 2130969199};

  /**
   * Holds three entries, so valid indices are 0 to 2. Its first value, 16842804, is also the first
   * entry of v, M2 and o6.
   */
  public static final int[] k6 = {16842804, 2130968856, 2130968857};

  /**
   * Holds seven entries, six eight-digit values followed by 2130968642. That value also appears as
   * an entry in return_, volatile_, g, V0, A1 and W3.
   */
  public static final int[] o6 = {16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968642};
}
