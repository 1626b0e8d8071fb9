// Stand-in for the ABSSolute route control start-my-day info (outside code of the maker; not available). Notes and review flag of a route control.
package obvatia.bl.billing;

import obvatia.bl.PersistentObject;

public class RouteControlAD extends PersistentObject {

	private String adUsername;
	private String notes;
	private boolean review;

	public RouteControlAD() {
	}

	public RouteControlAD(long id) {
		setID(id);
	}

	@Override
	public void fillDefaultValues() {
	}

	public String getAdUsername() {
		return adUsername;
	}

	public String getNotes() {
		return notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	public boolean isReview() {
		return review;
	}

	public void setReview(boolean review) {
		this.review = review;
	}
}
