package com.velnotix.internation.bean.mine;

import java.io.Serializable;

/**
 * The real-name and bank details a new user fills in, handed from screen to screen.
 */
public class RegsterBean implements Serializable {
}
