// Stand-in for the in-app update service's success listener (a store service, not to be had here).
package c.a.a.c.a.f;

public interface a_2<T> {
    void a(T result);
}
