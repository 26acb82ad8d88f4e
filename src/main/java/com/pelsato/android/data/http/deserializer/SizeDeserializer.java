/*
 * Converts a photo-sizes reply into FlickrSizes. deserialize checks stat, copies the canblog,
 * canprint and candownload flags when they are present, and then builds one Size per element of
 * the size array through getSize. The list keeps the order of the array in the reply. With a stat
 * other than ok, the result has no flags and no list set.
 */
package com.pelsato.android.data.http.deserializer;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;
import com.pelsato.android.model.FlickrSizes;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SizeDeserializer extends StdDeserializer<FlickrSizes> {

  private static final String TAG = "SizeDeserializer";

  protected SizeDeserializer() {
    super(FlickrSizes.class);
  }

  @Override public FlickrSizes deserialize(JsonParser jsonParser, DeserializationContext ctxt)
      throws IOException, JsonProcessingException {

    FlickrSizes flickrSizes = new FlickrSizes();
    List<FlickrSizes.Size> sizeList = new ArrayList<>();

    JsonNode node = jsonParser.getCodec().readTree(jsonParser);

    if (node.get("stat").asText().equalsIgnoreCase("ok")) {

      JsonNode objSizes = node.get("sizes");

      if (objSizes.has("canblog")) {
        flickrSizes.setCanBlog(objSizes.get("canblog").asInt());
      }

      if (objSizes.has("canprint")) {
        flickrSizes.setCanPrint(objSizes.get("canprint").asInt());
      }

      if (objSizes.has("candownload")) {
        flickrSizes.setCanDownload(objSizes.get("candownload").asInt());
      }

      JsonNode objSize = objSizes.get("size");

      // Same guard as the photo list: only a non-empty array adds entries; otherwise the list
      // stays empty but is still attached.
      if (!objSize.isNull() && !objSize.isEmpty() && objSize.isArray()) {
        for (final JsonNode objNode : objSize) {

          FlickrSizes.Size size = getSize(objNode);

          sizeList.add(size);
        }
      }

      flickrSizes.setSize(sizeList);
    }

    return flickrSizes;
  }

  private FlickrSizes.Size getSize(final JsonNode node) {

    return new FlickrSizes.Size() {
      {
        // Every key is read directly and stored as text, so a numeric width such as 1024 is kept
        // as the string "1024".
        setLabel(node.get("label").asText());
        setWidth(node.get("width").asText());
        setHeight(node.get("height").asText());
        setSource(node.get("source").asText());
        setUrl(node.get("url").asText());
        setMedia(node.get("media").asText());
      }
    };
  }

}
