package unnamed;

/**
   Abstract class making a PoolItem out of a Runnable.
*/
public abstract class RunnablePoolItem extends PoolItem implements Runnable {
}
