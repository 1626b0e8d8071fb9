/*
 * String keys for values carried between views, such as the current object, its index and a
 * filtered parent list. The private constructor prevents instances.
 */
package obvatia.x.util;

public class ConversationConstants {

	public static final String CURRENT_OBJECT = "currentObject";
	public static final String PREVIEW_OBJECT = "previewObject";
	public static final String PARENT_TABLE_FILTERED_LIST = "parentTableFilteredList";
	public static final String INDEX_OF_CURRENT_OBJECT = "indexOfCurrentObject";
	public static final String SHOW_MESSAGE_DELIVERY_REPRINT = "showMessageDeliveryReprint";
	public static final String OPERATION = "operation";
	public static final String COUNTS = "tabsCounts";
	public static final String START_MY_DAY_REVIEWED = "startMyDayReviewed";

	private ConversationConstants() {
	}
}
