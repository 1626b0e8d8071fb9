// Stand-in for the ABSSolute server's billing manager (outside code of the maker; not available). Route check-in data from the stand-in store.
package obvatia.proxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import obvatia.bl.PersistentObject;
import obvatia.bl.billing.RouteControl;
import obvatia.bl.billing.RouteTransTypeReasonCode;
import obvatia.bl.billing.RouteTransaction;
import obvatia.bl.billing.RouteTransactionType;
import obvatia.bl.billing.Stop;
import obvatia.bl.garment.ReasonCode;
import obvatia.bl.plant.Employee;
import obvatia.dto.DTOAccountsReceivable;
import obvatia.dto.billing.DTOCashInSummary;
import obvatia.dto.billing.DTOServiceRouteTransaction;
import obvatia.dto.delivery.DTORouteCheckInCounts;
import obvatia.dto.webx.WorkOrderLineRouteCheckInDTO;
import obvatia.exceptions.ServerArchipelException;
import obvatia.util.SelectionCriteria;

public class BillingMgr extends GenericMgr {

	private final WebClientProxyAppServer proxy;

	BillingMgr(WebClientProxyAppServer proxy) {
		this.proxy = proxy;
	}

	/** Route controls meeting the conditions (settlement status, driving date, plant), of the route manager or district manager given. */
	public List<RouteControl> getRoutesForCheckInScreen(SelectionCriteria sc) throws ServerArchipelException {
		StandInStore store = StandInStore.get();
		Object routeManager = sc.getValue("routeManager");
		Object districtManager = sc.getValue("plantDistrictManager");
		return store.find(RouteControl.class, rc -> store.matches(rc, sc)
				&& (routeManager == null || isEmployee(rc.getRoute().getRouteManager(), routeManager))
				&& (districtManager == null || rc.getRoute().getDistrictPlant() != null && isEmployee(rc.getRoute().getDistrictPlant().getEmployee(), districtManager)));
	}

	private static boolean isEmployee(Employee employee, Object id) {
		return employee != null && String.valueOf(employee.getID()).equals(String.valueOf(id));
	}

	/** The route managers (routeCheckInFilter 1) or district managers (2) of the route controls meeting the conditions (driving date, plant). */
	public List<Employee> getCollectionForRouteDistrictManagerCombo(SelectionCriteria sc) throws ServerArchipelException {
		StandInStore store = StandInStore.get();
		boolean district = "2".equals(String.valueOf(sc.getValue("routeCheckInFilter")));
		List<Employee> result = new ArrayList<>();
		for (RouteControl rc : store.find(RouteControl.class, rc -> store.matches(rc, sc))) {
			Employee employee = district ? (rc.getRoute().getDistrictPlant() != null ? rc.getRoute().getDistrictPlant().getEmployee() : null)
					: rc.getRoute().getRouteManager();
			if (employee != null && !result.contains(employee)) {
				result.add(employee);
			}
		}
		return result;
	}

	public DTOCashInSummary getDTOCashInSummary(long routeControlId) throws ServerArchipelException {
		List<DTOCashInSummary> found = StandInStore.get().find(DTOCashInSummary.class, c -> c.getRouteControlId() == routeControlId);
		if (!found.isEmpty()) {
			return found.get(0);
		}
		DTOCashInSummary none = new DTOCashInSummary();
		none.setRouteControlId(routeControlId);
		return none;
	}

	/** The number of rows each route check-in tab lists for the route control (of the given route code). */
	public DTORouteCheckInCounts getTabsCountsForRouteCheckInScreen(long routeControlId, String routeCode) throws ServerArchipelException {
		RouteControl rc = StandInStore.get().byId(RouteControl.class, routeControlId);
		DTORouteCheckInCounts counts = new DTORouteCheckInCounts();
		if (rc == null) {
			return counts;
		}
		SelectionCriteria byRouteControl = new SelectionCriteria();
		byRouteControl.addCondition("ROUTECONTROL_ID", 1, routeControlId, 9);
		Object plant = StandInStore.property(rc, "plant");
		counts.setNoOfStops(StandInStore.get().find(Stop.class, s -> s.getRouteControl() != null && s.getRouteControl().getID() == routeControlId).size());
		counts.setNoOfInvoiceAdjustments(getInvoiceAdjustmentsTransactionsForCheckInScreen(byRouteControl).size());
		// orders and contract adjustments count those still to approve or reject
		counts.setNoOfOrders((int) getOrderTransactionsForCheckInScreen(byRouteControl).stream().filter(rt -> rt.getApprovalStatus() == 0).count());
		counts.setNoOfContractAdjustments((int) getContractAdjustmentsTransactionsForCheckInScreen(byRouteControl).stream()
				.filter(rt -> rt.getApprovalStatus() == 0).count());
		counts.setNoOfSoilCounts(proxy.getSoilCountMgr().getSoilCountsForRouteControl(routeControlId, false, false).size());
		counts.setNoOfContacts(proxy.getContactMgr().getContactsForRouteCheckIn(routeControlId, routeCode, new SelectionCriteria()).getNotCompletedContacts().size());
		counts.setNoOfWebOrders(getWorkOrderLinesForWebOrdersTab(routeControlId, new SelectionCriteria(), routeCode,
				plant instanceof PersistentObject ? ((PersistentObject) plant).getID() : -1).size());
		counts.setNoOfAccountsReceivables(getOpenDebitARTransactions(rc).size());
		return counts;
	}

	/** Moves the undelivered stop, and its route transactions, to the route control. */
	public void updateRouteTransactionWithNewRouteControlForUndeliverableStop(long stopId, long routeControlId) throws ServerArchipelException {
		StandInStore store = StandInStore.get();
		Stop stop = store.byId(Stop.class, stopId);
		RouteControl rc = store.byId(RouteControl.class, routeControlId);
		if (stop == null || rc == null) {
			throw new ServerArchipelException("stand-in: unknown stop " + stopId + " or route control " + routeControlId);
		}
		stop.setRouteControl(rc);
		store.save(stop);
		for (RouteTransaction rt : store.find(RouteTransaction.class, t -> t.getStop() != null && t.getStop().getID() == stopId)) {
			rt.setRouteControlID(routeControlId);
			store.save(rt);
		}
	}

	public ArrayList<RouteTransaction> getInvoiceAdjustmentsTransactionsForCheckInScreen(SelectionCriteria sc) throws ServerArchipelException {
		// tax and special charge lines only when asked for
		return new ArrayList<>(transactionsOfCategory(sc, 1).stream()
				.filter(rt -> lineShown(rt, "TAX", sc.getValue("showAdjustedTaxLines")) && lineShown(rt, "SPECIALCHARGE", sc.getValue("showAdjustedSpecialChargeLines")))
				.collect(Collectors.toList()));
	}

	public Map<Long, List<ReasonCode>> getReasonCodesForSpecificRouteTransactionTypes(List<Long> typeIds) throws ServerArchipelException {
		Map<Long, List<ReasonCode>> result = new HashMap<>();
		for (long id : typeIds) {
			RouteTransactionType type = StandInStore.get().byId(RouteTransactionType.class, id);
			if (type != null && type.getRouteTransTypeReasonCodes() != null) {
				result.put(id, type.getRouteTransTypeReasonCodes().stream().map(RouteTransTypeReasonCode::getReasonCode).collect(Collectors.toList()));
			}
		}
		return result;
	}

	public List<ReasonCode> getBillingAdjustmentReasonCodes() throws ServerArchipelException {
		return StandInStore.get().find(ReasonCode.class, r -> Boolean.TRUE.equals(StandInStore.property(r, "billingAdjustment_YN")));
	}

	public void updateRouteTransactionsReasonCode(List<RouteTransaction> transactions) throws ServerArchipelException {
		for (RouteTransaction rt : transactions) {
			RouteTransaction stored = StandInStore.get().byId(RouteTransaction.class, rt.getID());
			if (stored != null) {
				stored.setReasonCode(rt.getReasonCode());
				StandInStore.get().save(stored);
			}
		}
	}

	public void markInvoiceAdjustmentReviewed(long routeControlId, boolean reviewed) throws ServerArchipelException {
		RouteControl rc = storedRouteControl(routeControlId);
		rc.getRouteControlExtraInfo().setInvoiceAdjustmentReview(reviewed);
		StandInStore.get().save(rc);
	}

	public ArrayList<RouteTransaction> getOrderTransactionsForCheckInScreen(SelectionCriteria sc) throws ServerArchipelException {
		return new ArrayList<>(transactionsOfCategory(sc, 2));
	}

	public List<RouteTransactionType> loadReasonCodesListForRouteTransactionOrdersAndGarmentScans() throws ServerArchipelException {
		return StandInStore.get().find(RouteTransactionType.class, t -> categoryOf(t) == 2);
	}

	public boolean existsInvoiceLineLossAdjustmentTransaction(long a, long b) throws ServerArchipelException {
		// an invoice adjustment of the same stop and wearer inventory
		return !StandInStore.get().find(RouteTransaction.class, rt -> rt.getStop() != null && rt.getStop().getID() == a
				&& rt.getWearerInventory() != null && rt.getWearerInventory().getID() == b && categoryOf(type(rt)) == 1).isEmpty();
	}

	public void storeAllRouteTransactions(ArrayList<RouteTransaction> transactions) throws ServerArchipelException {
		transactions.forEach(rt -> StandInStore.get().save(approvedBy(rt)));
	}

	public List<RouteTransaction> getContractAdjustmentsTransactionsForCheckInScreen(SelectionCriteria sc) throws ServerArchipelException {
		return transactionsOfCategory(sc, 4);
	}

	public void saveApprovalStatusForRouteTransactions(List<RouteTransaction> transactions) throws ServerArchipelException {
		for (RouteTransaction rt : transactions) {
			RouteTransaction stored = StandInStore.get().byId(RouteTransaction.class, rt.getID());
			if (stored != null) {
				stored.setApprovalStatus(rt.getApprovalStatus());
				StandInStore.get().save(approvedBy(stored));
			}
		}
	}

	public List<DTOAccountsReceivable> getOpenDebitARTransactions(RouteControl rc) throws ServerArchipelException {
		return StandInStore.get().find(DTOAccountsReceivable.class, a -> a.getRouteControlId() == rc.getID() && a.getOpenAmount() > 0);
	}

	public void markAccountsReceivableReviewed(long routeControlId, boolean reviewed) throws ServerArchipelException {
		RouteControl rc = storedRouteControl(routeControlId);
		rc.getRouteControlExtraInfo().setAccountsReceivableReview(reviewed);
		StandInStore.get().save(rc);
	}

	public ArrayList<DTOServiceRouteTransaction> getServiceTransactionsForCheckInScreen(SelectionCriteria sc) throws ServerArchipelException {
		StandInStore store = StandInStore.get();
		return new ArrayList<>(store.find(DTOServiceRouteTransaction.class, t -> store.matches(t, sc)));
	}

	public List<WorkOrderLineRouteCheckInDTO> getWorkOrderLinesForWebOrdersTab(long routeControlId, SelectionCriteria sc, String a, long b) throws ServerArchipelException {
		// lines waiting for approval: of this route control, or of the route on every day with showForAllRoutes = Y
		boolean allDays = sc != null && "Y".equals(sc.getValue("showForAllRoutes"));
		return StandInStore.get().find(WorkOrderLineRouteCheckInDTO.class, l -> l.getStateApproveReject() == 0
				&& (l.getRouteControlId() == routeControlId || (allDays && a != null && a.equals(l.getRouteCode()))));
	}

	public void updateWorkOrdersFromWebX(List<WorkOrderLineRouteCheckInDTO> lines) throws ServerArchipelException {
		for (WorkOrderLineRouteCheckInDTO line : lines) {
			if (StandInStore.get().byId(WorkOrderLineRouteCheckInDTO.class, line.getID()) == null) {
				throw new ServerArchipelException("Web order line " + line.getID() + " not found");
			}
			StandInStore.get().save(line);
		}
	}

	public void markRouteControlExtraInfoFieldReviewed(String field, long routeControlId, boolean reviewed) throws ServerArchipelException {
		RouteControl rc = storedRouteControl(routeControlId);
		if (!"SOILCOUNTREVIEW".equals(field)) {
			throw new ServerArchipelException("Unknown review field " + field);
		}
		rc.getRouteControlExtraInfo().setSoilCountReview(reviewed);
		StandInStore.get().save(rc);
	}

	/** The route transactions of the route control (condition ROUTECONTROL_ID) whose type is of the category, with their full types. */
	private List<RouteTransaction> transactionsOfCategory(SelectionCriteria sc, long category) {
		StandInStore store = StandInStore.get();
		List<RouteTransaction> list = store.find(RouteTransaction.class, rt -> store.matches(rt, sc));
		list.forEach(rt -> rt.setRouteTransactionType(type(rt)));
		return list.stream().filter(rt -> categoryOf(rt.getRouteTransactionType()) == category).collect(Collectors.toList());
	}

	private static RouteTransactionType type(RouteTransaction rt) {
		return rt.getRouteTransactionType() == null ? null : StandInStore.get().byId(RouteTransactionType.class, rt.getRouteTransactionType().getID());
	}

	private static long categoryOf(RouteTransactionType type) {
		Object category = type == null ? null : StandInStore.property(type, "routeTransactionCategoryID");
		return category instanceof Number ? ((Number) category).longValue() : 0;
	}

	private static boolean lineShown(RouteTransaction rt, String lineCategory, Object shown) {
		Object category = rt.getInvoiceLine() == null || rt.getInvoiceLine().getInvoiceLineType() == null ? null
				: StandInStore.property(rt.getInvoiceLine().getInvoiceLineType(), "lineCategory");
		return !lineCategory.equals(category) || Boolean.TRUE.equals(shown);
	}

	/** Approved or rejected transactions record the signed-in user as the approver. */
	private RouteTransaction approvedBy(RouteTransaction rt) {
		if (rt.getApprovalStatus() != 0 && proxy.getSysUserProfile() != null) {
			rt.setApprovedBySystemUserID(proxy.getSysUserProfile().getID());
		}
		return rt;
	}

	private RouteControl storedRouteControl(long routeControlId) throws ServerArchipelException {
		RouteControl rc = StandInStore.get().byId(RouteControl.class, routeControlId);
		if (rc == null || rc.getRouteControlExtraInfo() == null) {
			throw new ServerArchipelException("Route control " + routeControlId + " not found");
		}
		return rc;
	}
}
