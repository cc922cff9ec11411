/*
 * Adds nothing to SmartGuide; its inherited static main launches the same frame.
 */
package unnamed;

public class TaskGuide extends SmartGuide {}
