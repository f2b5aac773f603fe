package app.apiclient;

/**
 * Abstract unit of work whose subclasses supply a no-argument execute.
 */
public abstract class ScheduledTask {
	
    public abstract void execute();
    
}
