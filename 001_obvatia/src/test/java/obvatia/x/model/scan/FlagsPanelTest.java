/*
 * Checks that a FlagsPanel given two flags yields one scan flag per flag and calls its
 * controller's processScan exactly once after a single getNextFlag call. The controller is an
 * anonymous ScanController that only counts calls, and the parent form is a Mockito mock.
 */
package obvatia.x.model.scan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.mockito.Mockito.mock;

import java.util.List;

import org.junit.jupiter.api.Test;

import obvatia.bl.garment.Flag;
import obvatia.bl.garment.FlagOptions;
import obvatia.proxy.StandInStore;
import obvatia.x.controller.scan.ScanController;

/** The flags panel's scan flags for message flags. */
class FlagsPanelTest {

	private static Flag flag(long id) {
		Flag flag = new Flag();
		flag.setID(id);
		flag.setAllFlagOptions(StandInStore.get().all(FlagOptions.class));
		return flag;
	}

	@Test
	void messageFlagsGetOneScanFlagEachAndTheScanIsProcessedOnceWhenPagedThrough() {
		// This is a one-element array because the anonymous controller below can change a captured
		// effectively final variable only through its contents.
		int[] processed = { 0 };
		FlagsPanel panel = new FlagsPanel();
		panel.postConstruct();
		panel.setParentForm(mock(ITSScanFlag.class));
		panel.setScanController(new ScanController() {
			@Override
			public void processScan() {
				processed[0]++;
			}
		});
		panel.setFlagList(List.of(flag(4001), flag(4002)));
		panel.getNextFlag();
		assertEquals(2, panel.getScanFlags().size());
		assertEquals(1, processed[0]);
	}
}
