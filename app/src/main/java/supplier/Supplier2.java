package supplier;

/**
 * 提供者模式
 */
public interface Supplier2<T> {

    /**
     * 获取对象
     */
    T get();
}
