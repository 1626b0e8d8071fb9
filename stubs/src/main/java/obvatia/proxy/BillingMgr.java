// Stand-in for the ABSSolute server's billing manager (outside code of the maker; not available). Route check-in data from the stand-in store.
package obvatia.proxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import obvatia.bl.billing.RouteControl;
import obvatia.bl.billing.RouteTransaction;
import obvatia.bl.billing.RouteTransactionType;
import obvatia.bl.garment.ReasonCode;
import obvatia.bl.plant.Employee;
import obvatia.dto.DTOAccountsReceivable;
import obvatia.dto.billing.DTOCashInSummary;
import obvatia.dto.billing.DTOServiceRouteTransaction;
import obvatia.dto.delivery.DTORouteCheckInCounts;
import obvatia.dto.webx.WorkOrderLineRouteCheckInDTO;
import obvatia.exceptions.ServerArchipelException;
import obvatia.util.SelectionCriteria;

public class BillingMgr {

	private final WebClientProxyAppServer proxy;

	BillingMgr(WebClientProxyAppServer proxy) {
		this.proxy = proxy;
	}

	public <T> List<T> genericGetAll(SelectionCriteria sc, Class<T> type) throws ServerArchipelException {
		StandInStore store = StandInStore.get();
		return store.find(type, o -> store.matches(o, sc));
	}

	public List<RouteControl> getRoutesForCheckInScreen(SelectionCriteria sc) throws ServerArchipelException {
		throw new UnsupportedOperationException("stand-in: getRoutesForCheckInScreen");
	}

	public List<Employee> getCollectionForRouteDistrictManagerCombo(SelectionCriteria sc) throws ServerArchipelException {
		throw new UnsupportedOperationException("stand-in: getCollectionForRouteDistrictManagerCombo");
	}

	public DTOCashInSummary getDTOCashInSummary(long routeControlId) throws ServerArchipelException {
		throw new UnsupportedOperationException("stand-in: getDTOCashInSummary");
	}

	public DTORouteCheckInCounts getTabsCountsForRouteCheckInScreen(long routeControlId, String tabs) throws ServerArchipelException {
		throw new UnsupportedOperationException("stand-in: getTabsCountsForRouteCheckInScreen");
	}

	public void updateRouteTransactionWithNewRouteControlForUndeliverableStop(long stopId, long routeControlId) throws ServerArchipelException {
		throw new UnsupportedOperationException("stand-in: updateRouteTransactionWithNewRouteControlForUndeliverableStop");
	}

	public ArrayList<RouteTransaction> getInvoiceAdjustmentsTransactionsForCheckInScreen(SelectionCriteria sc) throws ServerArchipelException {
		throw new UnsupportedOperationException("stand-in: getInvoiceAdjustmentsTransactionsForCheckInScreen");
	}

	public Map<Long, List<ReasonCode>> getReasonCodesForSpecificRouteTransactionTypes(List<Long> typeIds) throws ServerArchipelException {
		throw new UnsupportedOperationException("stand-in: getReasonCodesForSpecificRouteTransactionTypes");
	}

	public List<ReasonCode> getBillingAdjustmentReasonCodes() throws ServerArchipelException {
		throw new UnsupportedOperationException("stand-in: getBillingAdjustmentReasonCodes");
	}

	public void updateRouteTransactionsReasonCode(List<RouteTransaction> transactions) throws ServerArchipelException {
		throw new UnsupportedOperationException("stand-in: updateRouteTransactionsReasonCode");
	}

	public void markInvoiceAdjustmentReviewed(long routeControlId, boolean reviewed) throws ServerArchipelException {
		throw new UnsupportedOperationException("stand-in: markInvoiceAdjustmentReviewed");
	}

	public ArrayList<RouteTransaction> getOrderTransactionsForCheckInScreen(SelectionCriteria sc) throws ServerArchipelException {
		throw new UnsupportedOperationException("stand-in: getOrderTransactionsForCheckInScreen");
	}

	public List<RouteTransactionType> loadReasonCodesListForRouteTransactionOrdersAndGarmentScans() throws ServerArchipelException {
		throw new UnsupportedOperationException("stand-in: loadReasonCodesListForRouteTransactionOrdersAndGarmentScans");
	}

	public boolean existsInvoiceLineLossAdjustmentTransaction(long a, long b) throws ServerArchipelException {
		throw new UnsupportedOperationException("stand-in: existsInvoiceLineLossAdjustmentTransaction");
	}

	public void storeAllRouteTransactions(ArrayList<RouteTransaction> transactions) throws ServerArchipelException {
		throw new UnsupportedOperationException("stand-in: storeAllRouteTransactions");
	}

	public List<RouteTransaction> getContractAdjustmentsTransactionsForCheckInScreen(SelectionCriteria sc) throws ServerArchipelException {
		throw new UnsupportedOperationException("stand-in: getContractAdjustmentsTransactionsForCheckInScreen");
	}

	public void saveApprovalStatusForRouteTransactions(List<RouteTransaction> transactions) throws ServerArchipelException {
		throw new UnsupportedOperationException("stand-in: saveApprovalStatusForRouteTransactions");
	}

	public List<DTOAccountsReceivable> getOpenDebitARTransactions(RouteControl rc) throws ServerArchipelException {
		throw new UnsupportedOperationException("stand-in: getOpenDebitARTransactions");
	}

	public void markAccountsReceivableReviewed(long routeControlId, boolean reviewed) throws ServerArchipelException {
		throw new UnsupportedOperationException("stand-in: markAccountsReceivableReviewed");
	}

	public ArrayList<DTOServiceRouteTransaction> getServiceTransactionsForCheckInScreen(SelectionCriteria sc) throws ServerArchipelException {
		throw new UnsupportedOperationException("stand-in: getServiceTransactionsForCheckInScreen");
	}

	public List<WorkOrderLineRouteCheckInDTO> getWorkOrderLinesForWebOrdersTab(long routeControlId, SelectionCriteria sc, String a, long b) throws ServerArchipelException {
		throw new UnsupportedOperationException("stand-in: getWorkOrderLinesForWebOrdersTab");
	}

	public void updateWorkOrdersFromWebX(List<WorkOrderLineRouteCheckInDTO> lines) throws ServerArchipelException {
		throw new UnsupportedOperationException("stand-in: updateWorkOrdersFromWebX");
	}

	public void markRouteControlExtraInfoFieldReviewed(String field, long routeControlId, boolean reviewed) throws ServerArchipelException {
		throw new UnsupportedOperationException("stand-in: markRouteControlExtraInfoFieldReviewed");
	}
}
