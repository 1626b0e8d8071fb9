// Stand-in for the ABSSolute server's database (outside code of the maker; not available). In-memory store per JVM, seeded from a JSON data file.
package obvatia.proxy;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.json.JsonMapper;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;

import obvatia.bl.PersistentObject;
import obvatia.util.SelectionCriteria;

/**
 * The data of the server stand-in: beans by class, system settings, server version and the licensed modules
 * (empty unless a test grants one). The data file is {@code obvatia/proxy/standin-data.json} on the class path,
 * or the file named by the system property {@code obvatia.standin.data}.
 */
public final class StandInStore {

	public static final String DATA_FILE_PROPERTY = "obvatia.standin.data";

	private static StandInStore instance;

	private final ObjectMapper mapper = JsonMapper.builder()
			.addModule(new JavaTimeModule())
			.visibility(PropertyAccessor.ALL, Visibility.NONE)
			.visibility(PropertyAccessor.FIELD, Visibility.ANY)
			.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
			.disable(SerializationFeature.FAIL_ON_EMPTY_BEANS)
			.build();
	private final Map<Class<?>, List<Object>> data = new HashMap<>();
	private final Map<String, String> settings = new HashMap<>();
	private final Set<String> licensed = Collections.synchronizedSet(new HashSet<>());
	private String serverVersion;
	private long nextId = 1_000_000;

	private StandInStore() {
		load();
	}

	public static synchronized StandInStore get() {
		if (instance == null) {
			instance = new StandInStore();
		}
		return instance;
	}

	/** Reloads the data file and forgets granted licences. */
	public static synchronized void reset() {
		instance = null;
	}

	private void load() {
		String file = System.getProperty(DATA_FILE_PROPERTY);
		try (InputStream in = file != null ? new java.io.FileInputStream(new File(file))
				: StandInStore.class.getResourceAsStream("standin-data.json")) {
			JsonNode root = mapper.readTree(in);
			for (Iterator<Map.Entry<String, JsonNode>> it = root.fields(); it.hasNext();) {
				Map.Entry<String, JsonNode> e = it.next();
				if ("settings".equals(e.getKey())) {
					e.getValue().fields().forEachRemaining(s -> settings.put(s.getKey(), s.getValue().asText()));
				} else if ("serverVersion".equals(e.getKey())) {
					serverVersion = e.getValue().asText();
				} else {
					Class<?> type = Class.forName(e.getKey());
					List<Object> list = new ArrayList<>();
					for (JsonNode n : e.getValue()) {
						list.add(mapper.treeToValue(n, type));
					}
					data.put(type, list);
				}
			}
		} catch (IOException | ClassNotFoundException ex) {
			throw new IllegalStateException("Server stand-in: cannot read its data file " + (file != null ? file : "standin-data.json"), ex);
		}
	}

	@SuppressWarnings("unchecked")
	private <T> T copy(T o) {
		return o == null ? null : (T) mapper.convertValue(o, o.getClass());
	}

	private List<Object> list(Class<?> type) {
		return data.computeIfAbsent(type, t -> new ArrayList<>());
	}

	public synchronized <T> List<T> all(Class<T> type) {
		return find(type, o -> true);
	}

	public synchronized <T> List<T> find(Class<T> type, Predicate<T> filter) {
		List<T> result = new ArrayList<>();
		for (Object o : list(type)) {
			if (filter.test(type.cast(o))) {
				result.add(copy(type.cast(o)));
			}
		}
		return result;
	}

	public synchronized <T> T byId(Class<T> type, long id) {
		for (Object o : list(type)) {
			if (idOf(o) == id) {
				return copy(type.cast(o));
			}
		}
		return null;
	}

	/** Stores a copy of the object in place of the one with its ID, or as a new one (a new ID when it has none). */
	public synchronized <T> T save(T object) {
		List<Object> list = list(object.getClass());
		long id = idOf(object);
		if (id <= 0 && object instanceof PersistentObject) {
			((PersistentObject) object).setID(++nextId);
			id = ((PersistentObject) object).getID();
		}
		for (int i = 0; i < list.size(); i++) {
			if (idOf(list.get(i)) == id) {
				list.set(i, copy(object));
				return object;
			}
		}
		list.add(copy(object));
		return object;
	}

	public synchronized void delete(Class<?> type, long id) {
		list(type).removeIf(o -> idOf(o) == id);
	}

	public String setting(String name) {
		return settings.get(name);
	}

	public String getServerVersion() {
		return serverVersion;
	}

	public void grantLicenceForTest(String module) {
		licensed.add(module);
	}

	public boolean isLicensed(String module) {
		return licensed.contains(module);
	}

	private static long idOf(Object o) {
		if (o instanceof PersistentObject) {
			return ((PersistentObject) o).getID();
		}
		Object id = property(o, "ID");
		return id instanceof Number ? ((Number) id).longValue() : Long.MIN_VALUE;
	}

	/** Whether the bean meets every condition whose field is one of its properties (case and '_' ignored). */
	public boolean matches(Object bean, SelectionCriteria sc) {
		if (sc == null) {
			return true;
		}
		for (SelectionCriteria.Condition c : sc.getConditions()) {
			Field f = field(bean.getClass(), c.getField());
			if (f == null) {
				continue;
			}
			int cmp = compare(property(bean, f.getName()), c.getValue());
			boolean ok;
			switch (c.getOperator()) {
			case 2: ok = cmp != 0; break;
			case 3: ok = cmp < 0; break;
			case 4: ok = cmp > 0; break;
			default: ok = cmp == 0;
			}
			if (!ok) {
				return false;
			}
		}
		return true;
	}

	private static int compare(Object a, Object b) {
		Object x = plain(a);
		Object y = plain(b);
		if (x instanceof BigDecimal && y instanceof BigDecimal) {
			return ((BigDecimal) x).compareTo((BigDecimal) y);
		}
		return String.valueOf(x).compareTo(String.valueOf(y));
	}

	private static Object plain(Object v) {
		if (v instanceof PersistentObject) {
			v = ((PersistentObject) v).getID();
		}
		if (v instanceof Boolean) {
			return (Boolean) v ? "Y" : "N";
		}
		if (v instanceof java.sql.Date) {
			return ((java.sql.Date) v).toLocalDate().toString();
		}
		if (v instanceof Date) {
			return ((Date) v).toInstant().atZone(ZoneId.systemDefault()).toLocalDate().toString();
		}
		if (v instanceof Number) {
			return new BigDecimal(v.toString());
		}
		if ("true".equals(v)) {
			return "Y";
		}
		return "false".equals(v) ? "N" : v;
	}

	private static Field field(Class<?> type, String name) {
		String wanted = SelectionCriteria.normalize(name);
		for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				if (SelectionCriteria.normalize(f.getName()).equals(wanted)) {
					return f;
				}
			}
		}
		return null;
	}

	/** Value of a bean's field (case and '_' ignored), or null. */
	public static Object property(Object bean, String name) {
		Field f = field(bean.getClass(), name);
		if (f == null) {
			return null;
		}
		try {
			f.setAccessible(true);
			return f.get(bean);
		} catch (IllegalAccessException e) {
			return null;
		}
	}
}
