/*
 * Holds seventeen int constants named after Java keywords. Each is a fixed literal with no
 * behavior attached, and code refers to it by name.
 */
package app.resources;

public final class KeywordIds {
  public static final int BREAK = 2131820644;

  public static final int CASE = 2131820639;

  public static final int CATCH = 2131820645;

  public static final int CLASS = 2131820646;

  public static final int CONST = 2131820647;

  public static final int DO = 2131820634;

  public static final int ELSE = 2131820640;

  public static final int FINAL = 2131820648;

  public static final int FOR = 2131820636;

  public static final int GOTO = 2131820641;

  public static final int IF = 2131820635;

  public static final int NEW = 2131820637;

  public static final int SUPER = 2131820649;

  public static final int THIS = 2131820643;

  public static final int THROW = 2131820650;

  public static final int TRY = 2131820638;

  public static final int WHILE = 2131820651;
}
