/*
 * Builds a Group from a group-info JSON reply. It reads the whole tree, checks that stat is ok,
 * and copies the name, description, member count and pool count out of their _content wrappers.
 * When stat has any other value, an empty Group comes back instead of an error.
 */
package com.pelsato.android.data.http.deserializer;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;
import com.pelsato.android.model.Group;

import java.io.IOException;

public class GroupDeserializer extends StdDeserializer<Group> {

  private static final String TAG = "GroupDeserializer";

  protected GroupDeserializer() {
    super(Group.class);
  }

  @Override public Group deserialize(JsonParser jsonParser, DeserializationContext ctxt)
      throws IOException, JsonProcessingException {

    Group group = new Group();
    JsonNode node = jsonParser.getCodec().readTree(jsonParser);

    // The comparison ignores case, so "OK" also passes; any other stat value skips every field.
    if (node.get("stat").asText().equalsIgnoreCase("ok")) {

      JsonNode objGroup = node.get("group");

      if (objGroup.has("name")) {
        group.setName(objGroup.get("name").get("_content").asText());
      }

      if (objGroup.has("description")) {

        group.setDescription(objGroup.get("description").get("_content").asText());
      }

      if (objGroup.has("members")) {
        // asLong parses a numeric string such as "1250" to 1250; text that is not a number yields
        // 0.
        group.setMemberCount(objGroup.get("members").get("_content").asLong());
      }

      if (objGroup.has("pool_count")) {
        group.setPhotoCount(objGroup.get("pool_count").get("_content").asLong());
      }
    }

    return group;
  }

}
