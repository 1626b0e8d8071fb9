// Stand-in for the ABSSolute query conditions (outside code of the maker; not available). Keeps the conditions a query filters on.
package obvatia.util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectionCriteria implements Serializable {

	public static class Condition implements Serializable {
		private final String field;
		private final int operator;
		private final Object value;
		private final int type;

		public Condition(String field, int operator, Object value, int type) {
			this.field = field;
			this.operator = operator;
			this.value = value;
			this.type = type;
		}

		public String getField() {
			return field;
		}

		public int getOperator() {
			return operator;
		}

		public Object getValue() {
			return value;
		}

		public int getType() {
			return type;
		}
	}

	private final List<Condition> conditions = new ArrayList<>();

	public void addCondition(String field, int operator, Object value, int type) {
		conditions.add(new Condition(field, operator, value, type));
	}

	public List<Condition> getConditions() {
		return conditions;
	}

	/** Value of the first condition on that field (case and '_' ignored), or null. */
	public Object getValue(String field) {
		for (Condition c : conditions) {
			if (normalize(c.field).equals(normalize(field))) {
				return c.value;
			}
		}
		return null;
	}

	public static String normalize(String name) {
		return name.replace("_", "").toLowerCase();
	}
}
