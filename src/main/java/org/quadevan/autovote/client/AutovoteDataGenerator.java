/*
 * Holds only an empty main method, so running it does nothing.
 */
package org.quadevan.autovote.client;

public class AutovoteDataGenerator {
    public static void main(String[] args) {
    }
}
