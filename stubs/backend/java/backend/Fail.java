// Backend stand-in for tests (not the real server). Start: java -cp <classes>:gson-2.8.9.jar backend.BackendServer [port]
package backend;

/** Thrown by a handler to reply {"status":status,"msg":msg,"data":null}. 99 = token expired/missing, 199 = invalid data, 0 = other refusal. */
public class Fail extends RuntimeException {
    private static final long serialVersionUID = 1L;
    public final int status;

    public Fail(int status, String msg) {
        super(msg);
        this.status = status;
    }
}
