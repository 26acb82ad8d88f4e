/*
 * Maps a single-photo info reply to PhotoInfo. After the stat check, it copies scalar fields from
 * the photo object, unwraps title and description from their _content wrappers, reads ispublic
 * from visibility and the download and share flags from usage, and passes the nested owner object
 * to parseOwner. Fields missing from the reply are not set at all. When stat is not ok, an empty
 * PhotoInfo is returned.
 */
package com.pelsato.android.data.http.deserializer;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;
import com.pelsato.android.model.Owner;
import com.pelsato.android.model.PhotoInfo;

import java.io.IOException;

public class PhotoInfoDeserializer extends StdDeserializer<PhotoInfo> {

  private static final String TAG = "PhotoInfoDeserializer";

  protected PhotoInfoDeserializer() {
    super(PhotoInfo.class);
  }

  @Override public PhotoInfo deserialize(JsonParser jsonParser, DeserializationContext ctxt)
      throws IOException, JsonProcessingException {

    PhotoInfo photoInfo = new PhotoInfo();
    JsonNode node = jsonParser.getCodec().readTree(jsonParser);

    if (node.get("stat").asText().equalsIgnoreCase("ok")) {

      JsonNode objPhoto = node.get("photo");

      // has is true even for an explicit JSON null; in that case asText returns "null" and asInt
      // returns 0.
      if (objPhoto.has("id")) {
        // The id is kept as text here, whereas the list deserializer reads the same key as a long.
        photoInfo.setId(objPhoto.get("id").asText());
      }

      if (objPhoto.has("secret")) {
        photoInfo.setSecret(objPhoto.get("secret").asText());
      }

      if (objPhoto.has("server")) {
        photoInfo.setServer(objPhoto.get("server").asText());
      }

      if (objPhoto.has("farm")) {
        photoInfo.setFarm(objPhoto.get("farm").asInt());
      }

      if (objPhoto.has("dateuploaded")) {
        photoInfo.setDateUploaded(objPhoto.get("dateuploaded").asText());
      }

      if (objPhoto.has("license")) {
        photoInfo.setLicense(objPhoto.get("license").asInt());
      }

      if (objPhoto.has("safety_level")) {
        photoInfo.setSafetyLevel(objPhoto.get("safety_level").asInt());
      }

      if (objPhoto.has("originalsecret")) {
        photoInfo.setOriginalSecret(objPhoto.get("originalsecret").asText());
      }

      if (objPhoto.has("originalformat")) {
        photoInfo.setOriginalFormat(objPhoto.get("originalformat").asText());
      }

      JsonNode objOwner = objPhoto.get("owner");

      // Both checks are needed because get returns Java null for a missing key, while an explicit
      // JSON null comes back as a NullNode.
      if (objOwner != null && !objOwner.isNull()) {
        photoInfo.setOwner(parseOwner(objOwner));
      }

      // Title, visibility and usage are nested objects, and each level is tested with hasNonNull,
      // so a missing or null level just leaves the field unset.
      if (objPhoto.hasNonNull("title")) {
        if (objPhoto.get("title").hasNonNull("_content")) {
          photoInfo.setTitle(objPhoto.get("title").get("_content").asText());
        }
      }

      JsonNode objDescription = objPhoto.get("description");

      if (objDescription.has("_content")) {
        photoInfo.setDescription(objDescription.get("_content").asText());
      }

      if (objPhoto.hasNonNull("visibility")) {
        if (objPhoto.get("visibility").hasNonNull("ispublic")) {
          photoInfo.setIsPublic(objPhoto.get("visibility").get("ispublic").asInt());
        }
      }

      if (objPhoto.has("views")) {
        photoInfo.setViews(objPhoto.get("views").asLong());
      }

      if (objPhoto.hasNonNull("usage")) {

        JsonNode objUsage = objPhoto.get("usage");

        if (objUsage.hasNonNull("candownload")) {
          photoInfo.setCanDownload(objUsage.get("candownload").asInt());
        }

        if (objUsage.hasNonNull("canshare")) {
          photoInfo.setCanShare(objUsage.get("canshare").asInt());
        }
      }
    }

    return photoInfo;
  }

  /**
   * Like getPhoto in the list deserializer, this builds an anonymous subclass whose initializer
   * fills each of the seven fields it sets, defaulting to an empty string or 0 when the key is
   * missing or null.
   */
  private Owner parseOwner(final JsonNode node) {

    return new Owner() {
      {
        setNsid(node.hasNonNull("nsid") ? node.get("nsid").asText() : "");
        setUsername(node.hasNonNull("username") ? node.get("username").asText() : "");
        setRealName(node.hasNonNull("realname") ? node.get("realname").asText() : "");
        setLocation(node.hasNonNull("location") ? node.get("location").asText() : "");
        // iconserver is read as an int, so a numeric string is parsed, and non-numeric text gives
        // 0.
        setIconServer(node.hasNonNull("iconserver") ? node.get("iconserver").asInt() : 0);
        setIconFarm(node.hasNonNull("iconfarm") ? node.get("iconfarm").asInt() : 0);
        setPathAlias(node.hasNonNull("path_alias") ? node.get("path_alias").asText() : "");
      }
    };

  }

}
