// Stand-in for the Rangers AppLog SDK under its obfuscated name (not served): its logger interface (ILogger).
package g.d.a;

public interface f_2 {
    void log(String message, Throwable throwable);
}
