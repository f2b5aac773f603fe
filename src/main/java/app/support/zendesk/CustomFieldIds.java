/*
 * Holds the numeric custom field ids that ZendeskHelper.buildTicketFields pairs with report values
 * when it builds a ticket's field list. Every id is public static and not final, so any code can
 * reassign one at run time, and buildTicketFields reads whatever value the field holds at the
 * moment it is called.
 */
package app.support.zendesk;

public class CustomFieldIds {

  public static long FIELD_TYPE = 360024095876L;

  public static long FIELD_BIKE_ID = 3;
  public static long FIELD_BIKE_OPTION = 360024036515L;
  public static long FIELD_APP_VERSION_ID = 360024095736L;
  public static long FIELD_LOCATION = 360024036495L;

  public static long FIELD_PHONE_BRAND = 360024095776L;
  public static long FIELD_PHONE_MODEL = 360024095796L;
  public static long FIELD_PHONE_VERSION = 360024095816L;
  public static long FIELD_PLATFORM = 360004423900L;


  public static long FIELD_REPORT_CONTENT = 360024095856L;
  public static long FIELD_DESCRIPTION = 1;

  public static long FIELD_DEVICE_CATEGORY = 360024095756L;
  public static long FIELD_VEHICLE_TYPE = 1;


  public static long FIELD_REGION = 360024095836L;
  public static long FIELD_NICKNAME = 360024036595L;
}
