/*
 * Unchecked exception that keeps its optional message in its own field, so toString prints it
 * inside an MException{...} wrapper.
 */
package com.obvadex.base.view.mpopupwindow;

public class MException extends RuntimeException {

    private String message;

    public MException(){
        super();
    }

    public MException(String message) {
        super(message);
        this.message =message;
    }

    @Override
    public String toString() {
        return "MException{" +
            "message='" + message + '\'' +
            '}';
    }

}
