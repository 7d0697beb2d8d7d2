package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.xml.parsers.DocumentBuilderFactory;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Stands in for the VelveTec geolocation engine. It reads the client's XML request (root
 * "request" with license, user_id, reason, session_id and the location samples) and refuses it:
 * a request needs a valid licence, and this stand-in has none to accept, so no request gets a geo
 * packet. The refusal carries the client's INVALID_LICENSE code (-4, engine.json) and says whether
 * the licence was missing or invalid. The reply is the engine's XML (error_code, error_message, client_id, gc_transaction),
 * plain, or Base64 of AES/CBC/PKCS#7 when engine.json gives the reply key and IV (key = key text
 * plus a NUL, as UTF-8). A request that is not such XML gets HTTP 400.
 */
public final class GeoEngineServer extends StandInServer {

    private final JsonObject engine;

    GeoEngineServer() {
        this.engine = Data.json("engine.json").getAsJsonObject();
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        if (!"POST".equals(request.getMethod())) {
            return Data.text(405, "text/plain", "");
        }
        Element root;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            javax.xml.parsers.DocumentBuilder builder = factory.newDocumentBuilder();
            builder.setErrorHandler(new org.xml.sax.helpers.DefaultHandler() {
                @Override
                public void fatalError(org.xml.sax.SAXParseException e) throws org.xml.sax.SAXException {
                    throw e;
                }
            });
            Document document = builder.parse(new ByteArrayInputStream(Data.body(request).getBytes(StandardCharsets.UTF_8)));
            root = document.getDocumentElement();
        } catch (Exception e) {
            return Data.text(400, "text/plain", "");
        }
        if (!"request".equals(root.getTagName()) || text(root, "user_id") == null) {
            return Data.text(400, "text/plain", "");
        }
        String licence = text(root, "license");
        JsonObject refusal = engine.getAsJsonObject(licence == null ? "missingLicence" : "invalidLicence");
        Data.log("engine", "request of user " + text(root, "user_id") + " with "
                + root.getElementsByTagName("location").getLength() + " samples refused: " + refusal.get("message").getAsString());
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><response>"
                + "<error_code>" + refusal.get("code").getAsInt() + "</error_code>"
                + "<error_message>" + refusal.get("message").getAsString() + "</error_message>"
                + "<client_id>" + engine.get("clientId").getAsString() + "</client_id>"
                + "<gc_transaction>" + UUID.randomUUID() + "</gc_transaction>"
                + "</response>";
        JsonElement key = engine.get("replyKey");
        JsonElement iv = engine.get("replyIv");
        if (key == null || key.isJsonNull() || iv == null || iv.isJsonNull()) {
            return Data.text(200, "text/xml;charset=UTF-8", xml);
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE,
                    new SecretKeySpec((key.getAsString() + '\0').getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(iv.getAsString().getBytes(StandardCharsets.UTF_8)));
            return Data.text(200, "text/xml;charset=UTF-8",
                    Base64.getEncoder().encodeToString(cipher.doFinal(xml.getBytes(StandardCharsets.UTF_8))));
        } catch (Exception e) {
            throw new IllegalStateException("engine.json replyKey must be 15, 23 or 31 characters and replyIv 16", e);
        }
    }

    private static String text(Element root, String name) {
        NodeList nodes = root.getElementsByTagName(name);
        if (nodes.getLength() == 0) {
            return null;
        }
        String text = nodes.item(0).getTextContent().trim();
        return text.isEmpty() ? null : text;
    }
}
