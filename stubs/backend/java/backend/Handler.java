// Backend stand-in for tests (not the real server). Start: java -cp <classes>:gson-2.8.9.jar backend.BackendServer [port]
package backend;

/** Handles one path. Returns the reply's "data" (JsonElement, String, Number, Boolean, List, Map, or null); throws Fail to refuse. */
public interface Handler {
    Object handle(Call c);
}
