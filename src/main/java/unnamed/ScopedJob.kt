/*
 * A marker interface that extends Job without adding members.
 */
package unnamed

interface ScopedJob : Job
