/*
 * Builds an AppProfile from a JSON object whose "CGR" member holds a Network as an escaped JSON
 * string. The backslashes are stripped from that string, and the result is parsed with a separate
 * Gson instance.
 */
package com.gardenor.local_sdk.model.utils;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.gardenor.local_sdk.model.object.AppProfile;
import com.gardenor.local_sdk.model.object.Network;

import java.lang.reflect.Type;

public class TheaterListDeserializer implements JsonDeserializer<AppProfile> {

    @Override

    public AppProfile deserialize(JsonElement json, Type typeOfT,

            JsonDeserializationContext context) throws JsonParseException

    {

        JsonObject jsonObject = json.getAsJsonObject();

        Gson gson = new Gson();

        // The regex "\\\\" matches one literal backslash. If the "CGR" member is missing, get
        // returns null and getAsString throws.
        Network network = gson.fromJson(jsonObject.get("CGR").getAsString().replaceAll("\\\\", ""), Network.class);

        return new AppProfile(network);

    }

}
