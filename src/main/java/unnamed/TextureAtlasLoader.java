/*
 * Loads a texture atlas from an XML asset. load opens the file; parseXml reads the texture size,
 * filter and file name and collects one TextureRegion per textureregion element. buildTexture then
 * creates the Texture, registers it with the engine's texture manager, and fills regionMap with
 * one Texture2 per region id. Callers fetch regions with getRegion and drop them with
 * removeRegions. A build sets regions to null, so each instance loads a single atlas, and a second
 * load returns false.
 */
package unnamed;

import android.content.res.AssetManager;
import android.util.SparseArray;
import android.util.Xml;

import com.elteria.thran.OGWorld;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class TextureAtlasLoader {
	/**
	 * Atlas size from the texture element; buildTexture builds nothing unless both values are
	 * positive.
	 */
	private int texWidth;
	private int texHeight;
	/**
	 * Taken from minfilter; only "nearest" changes the texture format.
	 */
	private String filterName;
	private String fileName;
	private final AssetManager assets;
	private final TextureFactory textureFactory;

	/**
	 * parseXml collects regions here; buildTexture uses them and then sets this to null.
	 */
	private List regions;

	public Texture texture;
	/**
	 * Maps each region id to the Texture2 built for it; initial capacity 10.
	 */
	private SparseArray regionMap;
	public TextureAtlasLoader(AssetManager assetMgr,
			TextureFactory textureFactory) {
		this.assets = assetMgr;
		this.textureFactory = textureFactory;
		regions = new ArrayList();
		regionMap = new SparseArray(10);
	}

	/**
	 * Walks pull-parser events until END_DOCUMENT (1); START_TAG is 2 and END_TAG is 3. Attributes
	 * are read with an empty namespace, and a missing attribute leaves the field at its previous
	 * or default value.
	 */
	private void parseXml(InputStream sourceStream) throws IOException, XmlPullParserException {
		XmlPullParser xmlPullParser = Xml.newPullParser();
		xmlPullParser.setInput(sourceStream, "UTF-8");
		int eventType = xmlPullParser.getEventType();
		TextureRegion textureRegion = null;

		while (eventType != 1) {
			switch (eventType) {
			case 2: {
				// A later texture element overwrites earlier values, so the last one wins.
				// Integer.valueOf throws NumberFormatException on a non-numeric size, and load
				// catches it and returns false.
				if ("texture".equals(xmlPullParser.getName())) {
					if (xmlPullParser.getAttributeValue("", "file") != null) {
						fileName = xmlPullParser.getAttributeValue("", "file");
					}
					if (xmlPullParser.getAttributeValue("", "minfilter") != null) {
						filterName = xmlPullParser.getAttributeValue("", "minfilter");
					}
					if (xmlPullParser.getAttributeValue("", "width") != null) {
						texWidth = Integer.valueOf(xmlPullParser
								.getAttributeValue("", "width"));
					}
					if (xmlPullParser.getAttributeValue("", "height") != null) {
						texHeight = Integer.valueOf(xmlPullParser
								.getAttributeValue("", "height"));
					}
				} else if ("textureregion".equals(xmlPullParser.getName())) {
					// A new region starts with id, size and position 0, rotated false and a null
					// source until its attributes set them.
					textureRegion = new TextureRegion();
					if (xmlPullParser.getAttributeValue("", "id") != null) {
						textureRegion.setRegionId(Integer.valueOf(
								xmlPullParser.getAttributeValue("", "id")).intValue());
					}
					if (xmlPullParser.getAttributeValue("", "height") != null) {
						textureRegion.setHeight(Integer.valueOf(
								xmlPullParser.getAttributeValue("", "height")).intValue());
					}
					if (xmlPullParser.getAttributeValue("", "width") != null) {
						textureRegion.setWidth(Integer.valueOf(
								xmlPullParser.getAttributeValue("", "width")).intValue());
					}
					if (xmlPullParser.getAttributeValue("", "x") != null) {
						textureRegion.setX(Integer.valueOf(
								xmlPullParser.getAttributeValue("", "x")).intValue());
					}
					if (xmlPullParser.getAttributeValue("", "y") != null) {
						textureRegion.setY(Integer.valueOf(
								xmlPullParser.getAttributeValue("", "y")).intValue());
					}
					if (xmlPullParser.getAttributeValue("", "rotated") != null) {
						textureRegion
								.setRotated(Boolean.valueOf(xmlPullParser
										.getAttributeValue("", "rotated"))
										.booleanValue());
					}
					if (xmlPullParser.getAttributeValue("", "src") != null) {
						textureRegion
								.setSource(xmlPullParser
										.getAttributeValue("", "src"));
					}
				}
			}
				break;
			// A region is added only when its end tag arrives, so the element must be closed; a
			// self-closing element also reports an end tag. textureRegion is then cleared, and
			// this case falls through into default, which only breaks.
			case 3:
				if ("textureregion".equals(xmlPullParser.getName())) {
					regions.add(textureRegion);
					textureRegion = null;
				}
			default:
				break;
			}
			// At the end of input, next returns END_DOCUMENT, which ends the loop.
			eventType = xmlPullParser.next();
		}
	}

	/**
	 * Fails when the size is unset or no regions were parsed. fileName must have been set by the
	 * texture tag, or this throws.
	 */
	private boolean buildTexture() {
		DebugLog.log((new StringBuilder()).append("[loadTexture].mTextureWidth=/").append(texWidth).append("/mTextureHeight=").append(texHeight).append("/GLHelper.EXTENSIONS_GL_APPLE_TEXTURE_2D_LIMITED_NPOT=").append(GLHelper.EXTENSIONS_GL_APPLE_TEXTURE_2D_LIMITED_NPOT).toString());
		boolean result = true;
		if (texWidth > 0 && texHeight > 0 && !regions.isEmpty()) {
			TextureFormat textureFormat = null;
			// Any other minfilter value, or none at all, gives TextureFormat.DEFAULT.
			if ("nearest".equals(filterName))
				textureFormat = TextureFormat.NEAREST;
			else
				textureFormat = TextureFormat.DEFAULT;
			texture = new Texture(texWidth, texHeight, textureFormat);
			// The texture is registered with the engine's texture manager before any region is
			// loaded into it.
			OGWorld.instance.getEngine().getTextureManager().loadTexture(texture);
			Iterator iterator = regions.iterator();
			// Drops the last four characters of fileName to form a folder name: "cards.png"
			// becomes "cards". A name shorter than four characters makes substring throw.
			String string = fileName.substring(0, -4 + fileName.length());
			// With the flag set, each region is loaded from its own image at game/<folder>/<src>
			// and placed at its x and y. Otherwise every region is cut as an x, y, width, height
			// rectangle from the single image game/<fileName>. Example: folder "cards" with src
			// "a.png" loads game/cards/a.png.
			if (GLHelper.EXTENSIONS_GL_APPLE_TEXTURE_2D_LIMITED_NPOT) {

				TextureRegion textureregion;
				// The loop body fetches the next region and the update clause then appends it, so
				// each region goes into regionMap right after it is read.
				for (; iterator.hasNext(); regionMap.append(
						textureregion.getRegionId(),
						TextureHelper.createTextureAt(texture,
								OGWorld.instance, (new StringBuilder()).append("game/").append(string)
										.append("/").append(textureregion.getSource()).toString(),
								textureregion.getX(), textureregion.getY())))
					textureregion = (TextureRegion) iterator.next();

			} else {
				TextureRegion textureregion;

				for (; iterator.hasNext(); regionMap.append(
						textureregion.getRegionId(),
						TextureHelper.createTextureRect(texture,
								OGWorld.instance, (new StringBuilder()).append("game/").append(fileName).toString(),
												textureregion.getX(), textureregion.getY(),
								textureregion.getWidth(), textureregion.getHeight()))) {
					textureregion = (TextureRegion) iterator.next();
				}
			}

			// After this only regionMap holds the atlas, and regions stays null.
			regions.clear();
			regions = null;
		} else {
			result = false;
		}
		return result;
	}

	/**
	 * Returns true only when parsing and building both succeed. Any exception, such as a missing
	 * asset or malformed XML, is swallowed and gives false.
	 */
	public boolean load(String fileName) {
		boolean result = false;
		try {
			InputStream sourceStream = assets.open(fileName);
			parseXml(sourceStream);
			sourceStream.close();
			result = buildTexture();
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * Returns null when the map is empty or has no entry for regionId.
	 */
	public Texture2 getRegion(int regionId) {
		Texture2 result = null;
		if (regionMap.size() > 0) {
			result = (Texture2) regionMap.get(regionId);
		}
		return result;
	}

	/**
	 * Ids that are not present are ignored, and nothing happens when the map is already empty.
	 * Only map entries are removed; the texture is not unloaded here.
	 */
	public void removeRegions(int[] regionIds) {
		if (regionMap.size() > 0) {
			for (int i = 0; i < regionIds.length; i++) {
				regionMap.remove(regionIds[i]);
			}
		}
	}
}
