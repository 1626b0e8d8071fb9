// Stand-in for the ABSSolute customer (outside code of the maker; not available). A customer with number and name.
package obvatia.bl.customer;

import obvatia.bl.PersistentObject;

public class Customer extends PersistentObject {

	private String number;
	private String name;

	@Override
	public void fillDefaultValues() {
	}

	public String getNumber() {
		return number;
	}

	public String getName() {
		return name;
	}
}
