// Stand-in for Fast Android Networking (com.androidnetworking.common): a request's priority.
package com.androidnetworking.common;

public enum Priority {
    IMMEDIATE
}
