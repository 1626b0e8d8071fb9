// Stand-in for the ABSSolute employee (outside code of the maker; not available). An employee (route or district manager).
package obvatia.bl.plant;

import obvatia.bl.PersistentObject;

public class Employee extends PersistentObject {

	private long employeeNumber;
	private String name;

	@Override
	public void fillDefaultValues() {
	}

	public long getEmployeeNumber() {
		return employeeNumber;
	}

	public String getName() {
		return name;
	}
}
