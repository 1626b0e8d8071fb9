// Stand-in for the ABSSolute report parameter row (outside code of the maker; not available). Values handed to a report run.
package obvatia.bl.applicationaccess;

import java.util.Date;

import obvatia.bl.PersistentObject;

public class ReportParam extends PersistentObject {

	private long numberValue;
	private long number1Value;
	private long number2Value;
	private long number3Value;
	private long number4Value;
	private Date dateValue1;
	private String stringValue;

	public ReportParam() {
	}

	public ReportParam(long id) {
		setID(id);
	}

	@Override
	public void fillDefaultValues() {
	}

	public void setNumberValue(long numberValue) {
		this.numberValue = numberValue;
	}

	public void setNumber1Value(long number1Value) {
		this.number1Value = number1Value;
	}

	public void setNumber2Value(long number2Value) {
		this.number2Value = number2Value;
	}

	public void setNumber3Value(long number3Value) {
		this.number3Value = number3Value;
	}

	public void setNumber4Value(long number4Value) {
		this.number4Value = number4Value;
	}

	public void setDateValue1(Date dateValue1) {
		this.dateValue1 = dateValue1;
	}

	public void setStringValue(String stringValue) {
		this.stringValue = stringValue;
	}
}
