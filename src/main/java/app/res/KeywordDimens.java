/*
 * Holds a table of public static final int constants named after Java keywords or lettered dimenA
 * to dimenP, with no methods or state. Every initializer is an int literal, so each field is a
 * compile-time constant that the Java compiler inlines into the classes reading it. Editing a
 * value here affects a caller only after that caller is recompiled. The literals do not ascend in
 * declaration order, so entries can be added or moved as long as each name stays unique.
 */
package app.res;

/**
 * Final, with only static members; the implicit public constructor is its only constructor, and an
 * instance would carry no state.
 */
public final class KeywordDimens
{
    /**
     * The lettered fields run from dimenA through dimenP, each placed by its letter among the
     * keyword-named fields. Readers look entries up by field name, never by position.
     */
    static public final int dimenA = 2131165461;
    static public final int abstractDimen = 2131165421;
    static public final int dimenB = 2131165462;
    static public final int breakDimen = 2131165321;
    static public final int dimenC = 2131165464;
    static public final int caseDimen = 2131165314;
    static public final int catchDimen = 2131165325;
    static public final int classDimen = 2131165326;
    static public final int constDimen = 2131165331;
    static public final int continueDimen = 2131165422;
    static public final int dimenD = 2131165483;
    static public final int defaultDimen = 2131165384;
    static public final int doDimen = 2131165307;
    static public final int dimenE = 2131165504;
    static public final int elseDimen = 2131165315;
    static public final int extendsDimen = 2131165385;
    static public final int dimenF = 2131165506;
    static public final int finalDimen = 2131165336;
    static public final int finallyDimen = 2131165414;
    static public final int forDimen = 2131165309;
    static public final int dimenG = 2131165512;
    static public final int gotoDimen = 2131165316;
    static public final int dimenH = 2131165513;
    static public final int dimenI = 2131165514;
    static public final int ifDimen = 2131165308;
    static public final int implementsDimen = 2131165439;
    static public final int importDimen = 2131165351;
    static public final int instanceofDimen = 2131165453;
    static public final int interfaceDimen = 2131165436;
    static public final int dimenJ = 2131165516;
    static public final int dimenK = 2131165519;
    static public final int dimenL = 2131165522;
    static public final int dimenM = 2131165523;
    static public final int dimenN = 2131165524;
    static public final int nativeDimen = 2131165352;
    static public final int newDimen = 2131165312;
    static public final int dimenO = 2131165525;
    static public final int dimenP = 2131165530;
    static public final int packageDimen = 2131165415;
    static public final int privateDimen = 2131165417;
    static public final int protectedDimen = 2131165437;
    static public final int publicDimen = 2131165378;
    static public final int returnDimen = 2131165379;
    static public final int staticDimen = 2131165380;
    static public final int strictfpDimen = 2131165423;
    static public final int superDimen = 2131165345;
    static public final int switchDimen = 2131165381;
    static public final int synchronizedDimen = 2131165454;
    static public final int thisDimen = 2131165317;
    static public final int throwDimen = 2131165346;
    static public final int throwsDimen = 2131165383;
    static public final int transientDimen = 2131165438;
    static public final int tryDimen = 2131165313;
    static public final int volatileDimen = 2131165435;
    static public final int whileDimen = 2131165349;
}
