/*
 * A table form for the delivery side of contract adjustments, whose getters turn a route
 * transaction into display columns according to its type ID. The start date applies to new and
 * changed lines and the end date to quit lines, both taken from dateValue1 with the time of day
 * dropped. The weekday, delivery method and return schedules come from numbered generic fields.
 * initForm only sets the export file name and title.
 */
package obvatia.x.model.billing.routecheckin;

import obvatia.bl.billing.RouteTransaction;
import obvatia.x.helper.ContractAdjustmentsTableObject;
import obvatia.x.menu.IWebDialog;
import obvatia.x.menu.WebXDialog;
import obvatia.x.model.GenericTableForm;
import obvatia.x.util.UtilsLocale;

import java.time.DayOfWeek;
import java.time.format.TextStyle;
import java.util.Date;

import javax.annotation.PostConstruct;
import javax.faces.view.ViewScoped;
import javax.inject.Named;

/**
 * Delivery contract adjustments: 505 new delivery line, 506 quit, 507 change
 * (the counterparts of the billing types 500, 501 and 504)
 */
@Named
@ViewScoped
public class ContractAdjustmentsDeliveryForm extends GenericTableForm<ContractAdjustmentsTableObject> {

	private static final long NEW_DELIVERY = 505L;
	private static final long QUIT_DELIVERY = 506L;
	private static final long CHANGE_DELIVERY = 507L;

	/**
	 * Only stored and returned here; it starts at 0.
	 */
	private int statusApprovedForAll;

	@PostConstruct
	public void postConstruct() {
		initForm();
	}

	public void initForm() {
		setExportFileName("RouteCheckInContractAdjustmentsDelivery");
		setExportFileTitle("ContractAdjustmentsDelivery");
	}

	private long getType(RouteTransaction rt) {
		return rt.getRouteTransactionType().getID();
	}

	public Date getStartDate(RouteTransaction rt) {
		if (getType(rt) == NEW_DELIVERY || getType(rt) == CHANGE_DELIVERY) {
			// Drops the time of day, so a dateValue1 at 14:30 becomes a java.sql.Date for that
			// day. Type 506 returns null.
			return java.sql.Date.valueOf(rt.getDateValue1().toLocalDate());
		}

		return null;
	}

	public Date getEndDate(RouteTransaction rt) {
		if (getType(rt) == QUIT_DELIVERY) {
			// A quit line's date shows as its end date, while types 505 and 507 return null here.
			return java.sql.Date.valueOf(rt.getDateValue1().toLocalDate());
		}

		return null;
	}

	/**
	 * The delivery weekday (1 = Monday ... 7 = Sunday) in the user's language
	 */
	public String getDayString(RouteTransaction rt) {
		long weekday = rt.getNumberValue6();
		// Values outside 1 to 7 give "" instead of letting DayOfWeek.of throw. For example, 0 or 8
		// give "", and 3 gives "Wednesday" in an English locale.
		if (weekday < 1 || weekday > 7) {
			return "";
		}
		return DayOfWeek.of((int) weekday).getDisplayName(TextStyle.FULL, UtilsLocale.getLocale());
	}

	public String getDeliveryMethod(RouteTransaction rt) {
		return rt.getStringValue1();
	}

	public String getOriginalReturnSchedule(RouteTransaction rt) {
		return rt.getStringValue2();
	}

	/**
	 * A quit delivery line has no new return schedule
	 */
	public String getNewReturnSchedule(RouteTransaction rt) {
		if (getType(rt) == QUIT_DELIVERY) {
			return null;
		}

		return rt.getStringValue3();
	}

	public int getStatusApprovedForAll() {
		return statusApprovedForAll;
	}

	public void setStatusApprovedForAll(int statusApprovedForAll) {
		this.statusApprovedForAll = statusApprovedForAll;
	}

	public IWebDialog getLicenseDialogCode() {
		return WebXDialog.ROUTE_CHECK_IN;
	}

}
