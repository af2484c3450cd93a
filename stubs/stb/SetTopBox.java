// Stand-in for the set-top box and the XMPP server it is reached through (both command other machines and
// can't be had here): a small BOSH endpoint (XEP-0124/0206) that the remote page (assets/remote/remote.js,
// strophe.js) connects to. It knows one account (SASL PLAIN), binds the page's resource, answers its presence
// with the box's presence (the same account, the box's MAC as resource) and answers the page's chat messages,
// whose body is JSON: {"command":"state"} with {"state":{"standby":..,"type":"STB","mac":..}}; "standby"
// (wake) and the KEY_STAND_BY key switch standby and report the state; other keys and the play commands are
// only logged. Served by the backend stand-in at /IdentityBroker/http-bind, the boshUrl that
// GET /remote/connectionInfo hands out.
package stb;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.xml.parsers.DocumentBuilderFactory;

public final class SetTopBox implements HttpHandler {

    private static final String SASL = "urn:ietf:params:xml:ns:xmpp-sasl";
    private static final String BODY = "<body xmlns='http://jabber.org/protocol/httpbind' xmlns:xmpp='urn:xmpp:xbosh'"
            + " xmlns:stream='http://etherx.jabber.org/streams'";
    /** How long an empty poll is held for something to send. */
    private static final long HOLD_MILLIS = 2000;

    private final String user;
    private final String password;
    private final String domain;
    private final String mac;
    private final Map<String, BlockingQueue<String>> sessions = new ConcurrentHashMap<>();
    private volatile boolean standby;

    public SetTopBox(String user, String password, String domain, String mac) {
        this.user = user;
        this.password = password;
        this.domain = domain;
        this.mac = mac;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String reply;
        try {
            Element body = DocumentBuilderFactory.newDefaultNSInstance().newDocumentBuilder()
                    .parse(new ByteArrayInputStream(ex.getRequestBody().readAllBytes())).getDocumentElement();
            reply = answer(body);
        } catch (Exception e) {
            reply = BODY + " type='terminate' condition='bad-request'/>";
        }
        byte[] out = reply.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private String answer(Element body) throws InterruptedException {
        String sid = body.getAttribute("sid");
        if (sid.isEmpty()) {
            sid = UUID.randomUUID().toString();
            sessions.put(sid, new LinkedBlockingQueue<>());
            return BODY + " sid='" + sid + "' wait='60' requests='2' hold='1' inactivity='60' polling='2' ver='1.6'"
                    + " from='" + domain + "' xmpp:version='1.0'><stream:features><mechanisms xmlns='" + SASL + "'>"
                    + "<mechanism>PLAIN</mechanism></mechanisms></stream:features></body>";
        }
        BlockingQueue<String> out = sessions.get(sid);
        if (out == null || "terminate".equals(body.getAttribute("type"))) {
            sessions.remove(sid);
            return BODY + " type='terminate'" + (out == null ? " condition='item-not-found'" : "") + "/>";
        }
        if ("true".equals(body.getAttribute("xmpp:restart"))) {
            out.add("<stream:features><bind xmlns='urn:ietf:params:xml:ns:xmpp-bind'/></stream:features>");
        }
        for (Node n = body.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) stanza((Element) n, out);
        }
        StringBuilder reply = new StringBuilder(BODY).append('>');
        String first = out.poll(HOLD_MILLIS, TimeUnit.MILLISECONDS);
        for (String s = first; s != null; s = out.poll()) reply.append(s);
        return reply.append("</body>").toString();
    }

    private void stanza(Element e, BlockingQueue<String> out) {
        String id = e.getAttribute("id");
        String account = user + "@" + domain;
        switch (e.getLocalName()) {
            case "auth": {
                String[] plain = new String(Base64.getDecoder().decode(e.getTextContent().trim()), StandardCharsets.UTF_8).split("\0");
                boolean ok = plain.length == 3 && plain[1].equals(user) && plain[2].equals(password);
                out.add(ok ? "<success xmlns='" + SASL + "'/>" : "<failure xmlns='" + SASL + "'><not-authorized/></failure>");
                break;
            }
            case "iq": {
                String resource = text(e, "resource");
                out.add("<iq xmlns='jabber:client' type='result' id='" + id + "'>"
                        + (e.getElementsByTagNameNS("*", "bind").getLength() > 0
                        ? "<bind xmlns='urn:ietf:params:xml:ns:xmpp-bind'><jid>" + account + "/" + (resource.isEmpty() ? id : resource) + "</jid></bind>"
                        : "") + "</iq>");
                break;
            }
            case "presence":
                if (e.getAttribute("type").isEmpty()) {
                    out.add("<presence xmlns='jabber:client' from='" + account + "/" + mac + "'/>");
                }
                break;
            case "message": {
                String json = text(e, "body");
                System.out.println("set-top box received: " + json);
                JsonObject c = JsonParser.parseString(json).getAsJsonObject();
                String command = c.get("command").getAsString();
                if (command.equals("standby")) standby = !c.get("wake").getAsBoolean();
                if (command.equals("key") && c.get("key").getAsString().equals("KEY_STAND_BY")) standby = !standby;
                if (command.equals("state") || command.equals("standby") || json.contains("KEY_STAND_BY")) {
                    JsonObject state = new JsonObject();
                    state.addProperty("standby", standby);
                    state.addProperty("type", "STB");
                    state.addProperty("mac", mac);
                    JsonObject reply = new JsonObject();
                    reply.add("state", state);
                    out.add("<message xmlns='jabber:client' type='chat' from='" + account + "/" + mac + "'><body>" + reply.toString().replace("&", "&amp;").replace("<", "&lt;") + "</body></message>");
                }
                break;
            }
            default:
                break;
        }
    }

    private static String text(Element e, String child) {
        org.w3c.dom.NodeList l = e.getElementsByTagNameNS("*", child);
        return l.getLength() == 0 ? "" : l.item(0).getTextContent();
    }
}
