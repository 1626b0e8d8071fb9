// Stand-in for the ABSSolute stored image (outside code of the maker; not available). Image bytes and their content type.
package obvatia.util;

import java.io.Serializable;

public class InternalImage implements Serializable {

	private byte[] internalImageData;
	private String contentType;

	public byte[] getInternalImageData() {
		return internalImageData;
	}

	public void setInternalImageData(byte[] internalImageData) {
		this.internalImageData = internalImageData;
	}

	public String getContentType() {
		return contentType;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}
}
