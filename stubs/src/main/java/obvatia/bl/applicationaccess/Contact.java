// Stand-in for the ABSSolute contact (outside code of the maker; not available). A customer contact note with its follow-up.
package obvatia.bl.applicationaccess;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import obvatia.bl.PersistentObject;
import obvatia.bl.contact.ContactNote;

public class Contact extends PersistentObject {

	private byte[] attachment;
	private String departmentLink;
	private SysUserProfile followUpByUser;
	private java.sql.Date followUpDate;
	private int priority;
	private int status;
	private boolean followUpByRoute;
	private String routeCode;
	private String customerName;
	private String subject;
	private Timestamp contactDate;
	private List<ContactNote> notes = new ArrayList<>();

	@Override
	public void fillDefaultValues() {
	}

	public byte[] getAttachment() {
		return attachment;
	}

	public String getDepartmentLink() {
		return departmentLink;
	}

	public SysUserProfile getFollowUpByUser() {
		return followUpByUser;
	}

	public void setFollowUpByUser(SysUserProfile followUpByUser) {
		this.followUpByUser = followUpByUser;
	}

	public java.sql.Date getFollowUpDate() {
		return followUpDate;
	}

	public void setFollowUpDate(java.sql.Date followUpDate) {
		this.followUpDate = followUpDate;
	}

	public int getPriority() {
		return priority;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public boolean isFollowUpByRoute() {
		return followUpByRoute;
	}

	public void setFollowUpByRoute(boolean followUpByRoute) {
		this.followUpByRoute = followUpByRoute;
	}

	public String getRouteCode() {
		return routeCode;
	}

	public String getCustomerName() {
		return customerName;
	}

	public String getSubject() {
		return subject;
	}

	public Timestamp getContactDate() {
		return contactDate;
	}

	public List<ContactNote> getNotes() {
		return notes;
	}
}
