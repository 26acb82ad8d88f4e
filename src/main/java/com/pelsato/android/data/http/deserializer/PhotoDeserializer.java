/*
 * Turns a photo-list JSON reply into FlickrPhotos. deserialize checks stat, copies the paging
 * fields from the photos object and hands each array element to getPhoto. getPhoto builds a Photo
 * from optional fields with empty or zero defaults, picks a thumbnail and formats each available
 * size as width x height. A reply whose stat is not ok yields a FlickrPhotos with no paging values
 * and no list attached.
 */
package com.pelsato.android.data.http.deserializer;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;
import com.pelsato.android.model.FlickrPhotos;
import com.pelsato.android.model.Photo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PhotoDeserializer extends StdDeserializer<FlickrPhotos> {

  private static final String TAG = "PhotoDeserializer";

  protected PhotoDeserializer() {
    super(FlickrPhotos.class);
  }

  @Override public FlickrPhotos deserialize(JsonParser jsonParser, DeserializationContext ctxt)
      throws IOException, JsonProcessingException {

    FlickrPhotos flickrPhotos = new FlickrPhotos();
    // Created up front so that an ok reply with an empty photo array still gets an empty list
    // attached rather than none.
    List<Photo> photoList = new ArrayList<>();

    JsonNode node = jsonParser.getCodec().readTree(jsonParser);

    if (node.get("stat").asText().equalsIgnoreCase("ok")) {

      JsonNode objPhotos = node.get("photos");
      flickrPhotos.setPage(objPhotos.get("page").asInt());
      flickrPhotos.setPages(objPhotos.get("pages").asInt());
      flickrPhotos.setPerPage(objPhotos.get("perpage").asInt());
      flickrPhotos.setTotal(objPhotos.get("total").asInt());

      JsonNode objPhoto = objPhotos.get("photo");

      // Only a non-empty array is iterated; a null or empty photo node leaves photoList empty.
      if (!objPhoto.isNull() && !objPhoto.isEmpty() && objPhoto.isArray()) {
        for (final JsonNode objNode : objPhoto) {

          Photo photo = getPhoto(objNode);

          photoList.add(photo);
        }
      }

      flickrPhotos.setPhotoList(photoList);
    }

    return flickrPhotos;
  }

  private Photo getPhoto(final JsonNode node) {

    // Uses an anonymous subclass with an instance initializer, so every setter runs during
    // construction and the returned object's runtime class is an anonymous subclass of Photo
    // rather than Photo itself.
    return new Photo() {
      {
        // hasNonNull is false both for a missing key and for an explicit JSON null, so either case
        // falls back to 0 or an empty string.
        setId(node.hasNonNull("id") ? node.get("id").asLong() : 0);
        setOwner(node.hasNonNull("owner") ? node.get("owner").asText() : "");
        setSecret(node.hasNonNull("secret") ? node.get("secret").asText() : "");
        setServer(node.hasNonNull("server") ? node.get("server").asText() : "");
        setFarm(node.hasNonNull("farm") ? node.get("farm").asInt() : 0);
        setTitle(node.hasNonNull("title") ? node.get("title").asText() : "");
        setIsPublic(node.hasNonNull("ispublic") ? node.get("ispublic").asInt() : 0);
        setLicense(node.hasNonNull("license") ? node.get("license").asInt() : 0);
        // The description is set only when _content is present; otherwise it keeps whatever
        // default Photo gives it.
        if (node.hasNonNull("description")) {
          JsonNode objDescription = node.get("description");
          if (objDescription.hasNonNull("_content")) {
            setDescription(objDescription.hasNonNull("_content") ? objDescription.get("_content")
                .asText() : "");
          }
        }
        // A numeric string here is parsed to a long, and non-numeric text gives 0.
        setUploadDate(node.hasNonNull("dateupload") ? node.get("dateupload").asLong() : 0);
        setOwnerName(node.hasNonNull("ownername") ? node.get("ownername").asText() : "");
        setViews(node.hasNonNull("views") ? node.get("views").asLong() : 0);
        setTags(node.hasNonNull("tags") ? node.get("tags").asText() : "");

        // Thumbnail falls back from url_c to url_z to url_m
        String thumbnailAddress = "";
        String thumbnailSize = "";
        String url_c = node.hasNonNull("url_c") ? node.get("url_c").asText() : "";
        String url_z = node.hasNonNull("url_z") ? node.get("url_z").asText() : "";
        String url_m = node.hasNonNull("url_m") ? node.get("url_m").asText() : "";

        // The size string comes from the width and height pair matching the chosen URL; for
        // example, width_c 800 and height_c 600 give "800x600". When none of the three URLs is
        // present, both thumbnail fields stay empty strings.
        if (!TextUtils.isEmpty(url_c)) {
          thumbnailAddress = url_c;
          thumbnailSize = node.get("width_c").asText() + "x" + node.get("height_c").asText();
        } else if (!TextUtils.isEmpty(url_z)) {
          thumbnailAddress = url_z;
          thumbnailSize = node.get("width_z").asText() + "x" + node.get("height_z").asText();
        } else if (!TextUtils.isEmpty(url_m)) {
          thumbnailAddress = url_m;
          thumbnailSize = node.get("width_m").asText() + "x" + node.get("height_m").asText();
        }

        setThumbnail(thumbnailAddress);
        setThumbnail_size(thumbnailSize);
        // Each larger size follows the same pattern: the URL defaults to an empty string, and its
        // size string is set only when that URL is non-empty, so an absent size leaves its size
        // field untouched.
        setUrl_l(node.hasNonNull("url_l") ? node.get("url_l").asText() : "");
        if (!TextUtils.isEmpty(getUrl_l())) {
          setSize_l(node.get("width_l").asText() + "x" + node.get("height_l").asText());
        }

        setUrl_h(node.hasNonNull("url_h") ? node.get("url_h").asText() : "");
        if (!TextUtils.isEmpty(getUrl_h())) {
          setSize_h(node.get("width_h").asText() + "x" + node.get("height_h").asText());
        }

        setUrl_k(
            node.hasNonNull("url_k") ? node.get("url_k").asText() : "");
        if (!TextUtils.isEmpty(getUrl_k())) {
          setSize_k(node.get("width_k").asText() + "x" + node.get("height_k").asText());
        }

        setUrl_3k(
            node.hasNonNull("url_3k") ? node.get("url_3k").asText() : "");
        if (!TextUtils.isEmpty(getUrl_3k())) {
          setSize_3k(
              node.get("width_3k").asText() + "x" + node.get("height_3k").asText());
        }

        setUrl_4k(
            node.hasNonNull("url_4k") ? node.get("url_4k").asText() : "");
        if (!TextUtils.isEmpty(getUrl_4k())) {
          setSize_4k(
              node.get("width_4k").asText() + "x" + node.get("height_4k").asText());
        }

        setUrl_5k(
            node.hasNonNull("url_5k") ? node.get("url_5k").asText() : "");
        if (!TextUtils.isEmpty(getUrl_5k())) {
          setSize_5k(
              node.get("width_5k").asText() + "x" + node.get("height_5k").asText());
        }

        setUrl_6k(
            node.hasNonNull("url_6k") ? node.get("url_6k").asText() : "");
        if (!TextUtils.isEmpty(getUrl_6k())) {
          setSize_6k(
              node.get("width_6k").asText() + "x" + node.get("height_6k").asText());
        }

        setUrl_o(node.hasNonNull("url_o") ? node.get("url_o").asText() : "");
        if (!TextUtils.isEmpty(getUrl_o())) {
          setSize_o(node.get("width_o").asText() + "x" + node.get("height_o").asText());
        }

        // Records when this object was built from the reply, not when the photo was taken or
        // uploaded.
        setSyncDate(new Date());
      }
    };

  }

}
