// Backend stand-in for tests (not the real server). Start: java -cp <classes>:gson-2.8.9.jar backend.BackendServer [port]
package backend;

/** One app part's calls. Add an implementation and list it in BackendServer.PARTS. */
public interface Endpoints {
    void register(Routes r);
}
