package common;

/** A DAO interface method declared in a form the DAO proxy cannot run. */
public class DaoDefinitionException extends RuntimeException {
    public DaoDefinitionException(String message) {
        super(message);
    }
}
