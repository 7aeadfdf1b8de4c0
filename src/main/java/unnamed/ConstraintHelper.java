/*
 * Works out layout positions directly from anchor resolution nodes. applyMatchConstraints links
 * each widget's opposite side nodes by its fixed or simple match-constraint size. createChain
 * places every member of a chain whose two end targets are already resolved and passes the
 * positions to the SolverSystem. applyMatchParent pins match-parent sides to equalities taken from
 * the container size and the margins. connectSideAnchors resolves one axis against the parent's
 * node, and isMatchConstraintOptimizable decides which match-constraint sizes are simple enough
 * for these paths.
 */
package unnamed;

import android.view.View;

public class ConstraintHelper {
    static boolean[] flags = new boolean[3];

    /**
     * Links one widget's side nodes on each axis. Type 1 gives one side a one-way dependency on
     * the other at the widget's length, type 2 gives mutual opposite links at ±length, and type 3
     * gives mutual opposite links at offset 0. An axis where either side node is already type 4 is
     * left alone. With bit 8 of optimizationLevel set, offsets come from the widget's resolution
     * width or height node rather than the current integer size.
     */
    static void applyMatchConstraints(final int optimizationLevel, final LayoutWidget widget) {
        // Runs before any node is read, because every link below is set on these resolution nodes.
        widget.updateResolutionNodes();
        AnchorNode left = widget.leftAnchor.getResolutionNode();
        AnchorNode top = widget.topAnchor.getResolutionNode();
        AnchorNode right = widget.rightAnchor.getResolutionNode();
        AnchorNode bottom = widget.bottomAnchor.getResolutionNode();
        boolean optimizeDimensions;
        // Example: levels 8 and 15 both have bit 8 set and use dimension nodes; level 7 does not.
        if ((optimizationLevel & 8) == 8) {
            optimizeDimensions = true;
        } else {
            optimizeDimensions = false;
        }
        boolean horizontalMatch;
        // A match-constraint width counts only when it has no ratio and a zero default, min and
        // max; any other match-constraint width gets no horizontal links here.
        if (widget.dimensionBehaviours[0] == LayoutWidget.SizeBehaviour.MATCH_CONSTRAINT
                && isMatchConstraintOptimizable(widget, 0)) {
            horizontalMatch = true;
        } else {
            horizontalMatch = false;
        }
        // type 4 marks nodes that are already part of a chain
        if (left.type != 4 && right.type != 4) {
            // A GONE match-constraint widget is treated like a fixed one, using its current width.
            if (widget.dimensionBehaviours[0] == LayoutWidget.SizeBehaviour.FIXED
                    || horizontalMatch && widget.getVisibility() == View.GONE) {
                // With neither side connected, the right node follows the left at +width; for a
                // width of 100 the right side is tied to the left at +100.
                if (widget.leftAnchor.target == null && widget.rightAnchor.target == null) {
                    left.setType(1);
                    right.setType(1);
                    if (optimizeDimensions) {
                        right.dependsOnDimension(left, 1, widget.getResolutionWidth());
                    } else {
                        right.dependsOn(left, widget.getWidth());
                    }
                } else if (widget.leftAnchor.target == null || widget.rightAnchor.target != null) {
                    if (widget.leftAnchor.target == null && widget.rightAnchor.target != null) {
                        left.setType(1);
                        right.setType(1);
                        left.dependsOn(right, -widget.getWidth());
                        if (optimizeDimensions) {
                            left.dependsOnDimension(right, -1, widget.getResolutionWidth());
                        } else {
                            left.dependsOn(right, -widget.getWidth());
                        }
                    } else if (widget.leftAnchor.target != null && widget.rightAnchor.target != null) {
                        // Both sides are connected, so each side is linked to the other: left at
                        // −width from right and right at +width from left.
                        left.setType(2);
                        right.setType(2);
                        if (optimizeDimensions) {
                            // The width node registers both side nodes as its dependents before
                            // the two opposite links are set through it.
                            widget.getResolutionWidth().addDependent(left);
                            widget.getResolutionWidth().addDependent(right);
                            left.setOppositeDimension(right, -1, widget.getResolutionWidth());
                            right.setOppositeDimension(left, 1, widget.getResolutionWidth());
                        } else {
                            left.setOpposite(right, -widget.getWidth());
                            right.setOpposite(left, widget.getWidth());
                        }
                    }
                } else {
                    // Only the left side is connected: the right side follows it at +width.
                    left.setType(1);
                    right.setType(1);
                    if (optimizeDimensions) {
                        right.dependsOnDimension(left, 1, widget.getResolutionWidth());
                    } else {
                        right.dependsOn(left, widget.getWidth());
                    }
                }
            } else if (horizontalMatch) {
                // The current width is read once and used as the offset for every link in this
                // branch.
                int width = widget.getWidth();
                left.setType(1);
                right.setType(1);
                if (widget.leftAnchor.target == null && widget.rightAnchor.target == null) {
                    if (!optimizeDimensions) {
                        right.dependsOn(left, width);
                    } else {
                        right.dependsOnDimension(left, 1, widget.getResolutionWidth());
                    }
                } else if (widget.leftAnchor.target == null || widget.rightAnchor.target != null) {
                    if (widget.leftAnchor.target == null && widget.rightAnchor.target != null) {
                        if (optimizeDimensions) {
                            left.dependsOnDimension(right, -1, widget.getResolutionWidth());
                        } else {
                            left.dependsOn(right, -width);
                        }
                    } else if (widget.leftAnchor.target != null && widget.rightAnchor.target != null) {
                        if (optimizeDimensions) {
                            widget.getResolutionWidth().addDependent(left);
                            widget.getResolutionWidth().addDependent(right);
                        }
                        // A zero ratio marks both sides type 3 and links them at offset 0 rather
                        // than at the width.
                        if (widget.dimensionRatio == 0.0F) {
                            left.setType(3);
                            right.setType(3);
                            left.setOpposite(right, 0.0F);
                            right.setOpposite(left, 0.0F);
                        } else {
                            left.setType(2);
                            right.setType(2);
                            left.setOpposite(right, -width);
                            right.setOpposite(left, width);
                            widget.setWidth(width);
                        }
                    }
                } else if (!optimizeDimensions) {
                    // Only the left side is connected; as with no connections, the right side
                    // follows the left.
                    right.dependsOn(left, width);
                } else {
                    right.dependsOnDimension(left, 1, widget.getResolutionWidth());
                }
            }
        }
        boolean verticalMatch;
        // Same test as the horizontal one, on the height settings.
        if (widget.dimensionBehaviours[1] == LayoutWidget.SizeBehaviour.MATCH_CONSTRAINT
                && isMatchConstraintOptimizable(widget, 1)) {
            verticalMatch = true;
        } else {
            verticalMatch = false;
        }
        // Vertical pass. Unlike the horizontal pass, most branches leave with return, so any code
        // added after this block would be skipped in those cases.
        if (top.type != 4 && bottom.type != 4) {
            // Takes heights that are not fixed, unless they are GONE match-constraint. A height
            // that is neither fixed nor an optimizable match-constraint returns at once with no
            // vertical links.
            if (widget.dimensionBehaviours[1] != LayoutWidget.SizeBehaviour.FIXED
                    && (!verticalMatch || widget.getVisibility() != View.GONE)) {
                if (!verticalMatch) {
                    return;
                }
                int height = widget.getHeight();
                top.setType(1);
                bottom.setType(1);
                if (widget.topAnchor.target == null && widget.bottomAnchor.target == null) {
                    if (optimizeDimensions) {
                        bottom.dependsOnDimension(top, 1, widget.getResolutionHeight());
                        return;
                    }
                    bottom.dependsOn(top, height);
                    return;
                }
                // Only the top is connected: the bottom follows it at +height.
                if (widget.topAnchor.target != null && widget.bottomAnchor.target == null) {
                    if (optimizeDimensions) {
                        bottom.dependsOnDimension(top, 1, widget.getResolutionHeight());
                        return;
                    }
                    bottom.dependsOn(top, height);
                    return;
                }
                // Only the bottom is connected: the top follows it at −height.
                if (widget.topAnchor.target == null && widget.bottomAnchor.target != null) {
                    if (optimizeDimensions) {
                        top.dependsOnDimension(bottom, -1, widget.getResolutionHeight());
                        return;
                    }
                    top.dependsOn(bottom, -height);
                    return;
                }
                if (widget.topAnchor.target == null || widget.bottomAnchor.target == null) {
                    return;
                }
                if (optimizeDimensions) {
                    widget.getResolutionHeight().addDependent(top);
                    widget.getResolutionHeight().addDependent(bottom);
                }
                // A zero ratio gives type 3 links at offset 0, as on the horizontal axis.
                if (widget.dimensionRatio == 0.0F) {
                    top.setType(3);
                    bottom.setType(3);
                    top.setOpposite(bottom, 0.0F);
                    bottom.setOpposite(top, 0.0F);
                    return;
                }
                top.setType(2);
                bottom.setType(2);
                top.setOpposite(bottom, -height);
                bottom.setOpposite(top, height);
                widget.setHeight(height);
                // A positive baseline distance falls through to the baseline link at the end of
                // the method; zero or negative stops here.
                if (widget.baselineDistance <= 0) {
                    return;
                }
            } else {
                // Fixed or GONE height with neither top nor bottom connected: the bottom follows
                // the top at +height.
                if (widget.topAnchor.target == null && widget.bottomAnchor.target == null) {
                    top.setType(1);
                    bottom.setType(1);
                    if (optimizeDimensions) {
                        bottom.dependsOnDimension(top, 1, widget.getResolutionHeight());
                    } else {
                        bottom.dependsOn(top, widget.getHeight());
                    }
                    WidgetAnchor baseline = widget.baselineAnchor;
                    // A connected baseline ties the top to the baseline node at −baselineDistance,
                    // e.g. −12 for a baseline 12 from the top.
                    if (baseline.target != null) {
                        baseline.getResolutionNode().setType(1);
                        top.dependsOnWithType(1, widget.baselineAnchor.getResolutionNode(), -widget.baselineDistance);
                    }
                    // Returns here, so this case never gets the baseline-from-top link at the end.
                    return;
                }
                if (widget.topAnchor.target != null && widget.bottomAnchor.target == null) {
                    top.setType(1);
                    bottom.setType(1);
                    if (optimizeDimensions) {
                        bottom.dependsOnDimension(top, 1, widget.getResolutionHeight());
                    } else {
                        bottom.dependsOn(top, widget.getHeight());
                    }
                    if (widget.baselineDistance <= 0) {
                        return;
                    }
                } else if (widget.topAnchor.target == null && widget.bottomAnchor.target != null) {
                    // Only the bottom is connected: the top follows it at −height.
                    top.setType(1);
                    bottom.setType(1);
                    if (optimizeDimensions) {
                        top.dependsOnDimension(bottom, -1, widget.getResolutionHeight());
                    } else {
                        top.dependsOn(bottom, -widget.getHeight());
                    }
                    if (widget.baselineDistance <= 0) {
                        return;
                    }
                } else {
                    if (widget.topAnchor.target == null || widget.bottomAnchor.target == null) {
                        return;
                    }
                    // Both sides are connected: mutual type 2 links at ±height, or through the
                    // height node when optimizing.
                    top.setType(2);
                    bottom.setType(2);
                    if (optimizeDimensions) {
                        top.setOppositeDimension(bottom, -1, widget.getResolutionHeight());
                        bottom.setOppositeDimension(top, 1, widget.getResolutionHeight());
                        widget.getResolutionHeight().addDependent(top);
                        widget.getResolutionHeight().addDependent(bottom);
                    } else {
                        top.setOpposite(bottom, -widget.getHeight());
                        bottom.setOpposite(top, widget.getHeight());
                    }
                    if (widget.baselineDistance <= 0) {
                        return;
                    }
                }
            }
            // Reached only with a positive baselineDistance: the baseline node follows the top at
            // +baselineDistance, as type 1.
            widget.baselineAnchor.getResolutionNode().dependsOnWithType(1, top, widget.baselineDistance);
        }
    }

    /**
     * Resolves one axis of the widget directly, with no solver variables. The start node takes the
     * parent's left anchor node as its target at offset, and the end node takes the start node as
     * its target at the widget's length on that axis; both get state 1. Orientation 0 uses anchors
     * 0 and 1, and orientation 1 uses anchors 2 and 3. Example: offset 16 and length 200 put the
     * start 16 past the parent node and the end 200 past the start.
     */
    static void connectSideAnchors(final LayoutWidget widget, final int orientation, final int offset) {
        final int startIndex = orientation * 2;
        final int endIndex = startIndex + 1;
        widget.anchors[startIndex].getResolutionNode().resolvedTarget = widget.getParent().leftAnchor.getResolutionNode();
        widget.anchors[startIndex].getResolutionNode().resolvedOffset = offset;
        widget.anchors[startIndex].getResolutionNode().state = 1;
        widget.anchors[endIndex].getResolutionNode().resolvedTarget = widget.anchors[startIndex].getResolutionNode();
        widget.anchors[endIndex].getResolutionNode().resolvedOffset = widget.getLength(orientation);
        widget.anchors[endIndex].getResolutionNode().state = 1;
    }

    /**
     * Pins match-parent sides to exact solver values on each axis, but only where the container's
     * size on that axis is not WRAP_CONTENT, because the end value is taken from the container's
     * current size.
     */
    static void applyMatchParent(final WidgetContainer container, final SolverSystem system, final LayoutWidget widget) {
        if (container.dimensionBehaviours[0] != LayoutWidget.SizeBehaviour.WRAP_CONTENT
                && widget.dimensionBehaviours[0] == LayoutWidget.SizeBehaviour.MATCH_PARENT) {
            final int start = widget.leftAnchor.margin;
            // Example: container width 400, left margin 8 and right margin 16 pin left to 8 and
            // right to 384.
            final int end = container.getWidth() - widget.rightAnchor.margin;
            final WidgetAnchor leftAnchor = widget.leftAnchor;
            // Each anchor gets its solver variable before its equality, because addEquality works
            // on that variable.
            leftAnchor.solverVariable = system.createObjectVariable(leftAnchor);
            final WidgetAnchor rightAnchor = widget.rightAnchor;
            rightAnchor.solverVariable = system.createObjectVariable(rightAnchor);
            system.addEquality(widget.leftAnchor.solverVariable, start);
            system.addEquality(widget.rightAnchor.solverVariable, end);
            widget.horizontalResolution = 2;
            widget.setHorizontalDimension(start, end);
        }
        if (container.dimensionBehaviours[1] != LayoutWidget.SizeBehaviour.WRAP_CONTENT
                && widget.dimensionBehaviours[1] == LayoutWidget.SizeBehaviour.MATCH_PARENT) {
            final int start = widget.topAnchor.margin;
            final int end = container.getHeight() - widget.bottomAnchor.margin;
            final WidgetAnchor topAnchor = widget.topAnchor;
            topAnchor.solverVariable = system.createObjectVariable(topAnchor);
            final WidgetAnchor bottomAnchor = widget.bottomAnchor;
            bottomAnchor.solverVariable = system.createObjectVariable(bottomAnchor);
            system.addEquality(widget.topAnchor.solverVariable, start);
            system.addEquality(widget.bottomAnchor.solverVariable, end);
            // The baseline is pinned as well when the baseline distance is positive or the widget
            // is GONE, at top plus baselineDistance, e.g. 8 + 12 = 20.
            if (widget.baselineDistance > 0 || widget.getVisibility() == View.GONE) {
                final WidgetAnchor baselineAnchor = widget.baselineAnchor;
                baselineAnchor.solverVariable = system.createObjectVariable(baselineAnchor);
                system.addEquality(widget.baselineAnchor.solverVariable, widget.baselineDistance + start);
            }
            widget.verticalResolution = 2;
            widget.setVerticalDimension(start, end);
        }
    }

    /**
     * True only for a MATCH_CONSTRAINT size on the given axis with no dimension ratio and with
     * default, min and max all 0. Example: for orientation 0, matchDefaultWidth 0 with
     * matchMaxWidth 300 returns false.
     */
    private static boolean isMatchConstraintOptimizable(final LayoutWidget widget, final int orientation) {
        final LayoutWidget.SizeBehaviour[] behaviours = widget.dimensionBehaviours;
        if (behaviours[orientation] != LayoutWidget.SizeBehaviour.MATCH_CONSTRAINT) {
            return false;
        }
        // Any nonzero ratio returns false, whatever the other axis's behaviour.
        if (widget.dimensionRatio != 0.0F) {
            if (behaviours[orientation != 0 ? 0 : 1] == LayoutWidget.SizeBehaviour.MATCH_CONSTRAINT) {
            }
            return false;
        }
        if (orientation == 0) {
            if (widget.matchDefaultWidth != 0) {
                return false;
            }
            if (widget.matchMinWidth != 0 || widget.matchMaxWidth != 0) {
                return false;
            }
        } else {
            if (widget.matchDefaultHeight != 0) {
                return false;
            }
            if (widget.matchMinHeight != 0 || widget.matchMaxHeight != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Places each widget of one chain directly when both chain ends hang on already resolved
     * targets, and writes the resolved nodes to system. offset is the index of the start anchor on
     * this axis, and the end anchor is offset + 1. Every false return happens before any node is
     * resolved.
     */
    static boolean createChain(final WidgetContainer container, final SolverSystem system, final int orientation,
                               final int offset, final ChainInfo chainInfo) {
        LayoutWidget firstWidget = chainInfo.firstWidget;
        final LayoutWidget lastWidget = chainInfo.lastWidget;
        final LayoutWidget firstVisible = chainInfo.firstVisibleWidget;
        final LayoutWidget lastVisible = chainInfo.lastVisibleWidget;
        final LayoutWidget head = chainInfo.headWidget;
        final float totalWeight = chainInfo.totalWeight;
        final LayoutWidget.SizeBehaviour containerBehaviour = container.dimensionBehaviours[orientation];
        boolean spread;
        boolean spreadInside;
        boolean packed;
        // chain style: 0 spread, 1 spread inside, 2 packed
        if (orientation == 0) {
            spread = head.horizontalChainStyle == 0;
            spreadInside = head.horizontalChainStyle == 1;
            packed = head.horizontalChainStyle == 2;
        } else {
            spread = head.verticalChainStyle == 0;
            spreadInside = head.verticalChainStyle == 1;
            packed = head.verticalChainStyle == 2;
        }
        // The first pass walks the chain to count visible widgets and total their sizes and
        // margins. It stops early with false on any visible match-constraint member that has a
        // default, min, max or ratio setting.
        LayoutWidget widget = firstWidget;
        int matchCount = 0;
        boolean done = false;
        int visibleCount = 0;
        float totalSize = 0.0F;
        float totalMargins = 0.0F;
        while (!done) {
            if (widget.getVisibility() != View.GONE) {
                visibleCount++;
                // totalSize adds each visible size plus the margins between widgets, but not the
                // outer margins of the first and last visible ones; totalMargins adds every margin
                // of the visible widgets. Example: two visible widgets of 50 with margins of 10 on
                // each side give a totalSize of 120 and totalMargins of 40.
                totalSize += (orientation == 0 ? widget.getWidth() : widget.getHeight());
                if (widget != firstVisible) {
                    totalSize += widget.anchors[offset].getMargin();
                }
                if (widget != lastVisible) {
                    totalSize += widget.anchors[offset + 1].getMargin();
                }
                totalMargins = totalMargins + widget.anchors[offset].getMargin() + widget.anchors[offset + 1].getMargin();
            }
            if (widget.getVisibility() != View.GONE
                    && widget.dimensionBehaviours[orientation] == LayoutWidget.SizeBehaviour.MATCH_CONSTRAINT) {
                matchCount++;
                if (orientation == 0) {
                    if (widget.matchDefaultWidth != 0) {
                        return false;
                    }
                    if (widget.matchMinWidth != 0 || widget.matchMaxWidth != 0) {
                        return false;
                    }
                } else {
                    if (widget.matchDefaultHeight != 0) {
                        return false;
                    }
                    if (widget.matchMinHeight != 0 || widget.matchMaxHeight != 0) {
                        return false;
                    }
                }
                if (widget.dimensionRatio != 0.0F) {
                    return false;
                }
            }
            final WidgetAnchor nextTarget = widget.anchors[offset + 1].target;
            LayoutWidget next;
            if (nextTarget != null) {
                next = nextTarget.owner;
                final WidgetAnchor[] nextAnchors = next.anchors;
                // only follow the link if the next widget points back to this one
                if (nextAnchors[offset].target == null || nextAnchors[offset].target.owner != widget) {
                    next = null;
                }
            } else {
                next = null;
            }
            if (next != null) {
                widget = next;
                continue;
            }
            // The walk ends at the first widget whose end anchor is unconnected or not linked
            // back, which leaves widget on the last widget reached.
            done = true;
        }
        // The chain ends come from the end nodes' targets. Both targets must exist and be resolved
        // (state 1), or the method returns false.
        final AnchorNode firstNode = firstWidget.anchors[offset].getResolutionNode();
        final int endOffset = offset + 1;
        final AnchorNode lastNode = lastWidget.anchors[endOffset].getResolutionNode();
        final PositionNode firstTarget = firstNode.target;
        if (firstTarget != null) {
            final PositionNode lastTarget = lastNode.target;
            if (lastTarget != null) {
                if (firstTarget.state == 1 && lastTarget.state == 1) {
                    // A mix of match-constraint and other visible widgets returns false; only
                    // chains where all or none of the visible widgets are match-constraint go on.
                    if (matchCount > 0 && matchCount != visibleCount) {
                        return false;
                    }
                    float extraMargin;
                    // The outer margins of the first and last visible widgets are set aside for
                    // the three known styles and are 0 for any other style.
                    if (!packed && !spread && !spreadInside) {
                        extraMargin = 0.0F;
                    } else {
                        if (firstVisible != null) {
                            extraMargin = firstVisible.anchors[offset].getMargin();
                        } else {
                            extraMargin = 0.0F;
                        }
                        if (lastVisible != null) {
                            extraMargin += lastVisible.anchors[endOffset].getMargin();
                        }
                    }
                    float start = firstNode.target.resolvedOffset;
                    final float end = lastNode.target.resolvedOffset;
                    // distance is the free space between the two end targets after the widgets and
                    // inner margins, whichever way start and end are ordered. Example: targets at
                    // 0 and 300 with a totalSize of 120 leave 180.
                    float distance = (start < end ? end - start : start - end) - totalSize;
                    if (matchCount > 0 && matchCount == visibleCount) {
                        // Every visible widget stretches here; a parent that wraps content on this
                        // axis makes the method return false.
                        if (widget.getParent() != null
                                && widget.getParent().dimensionBehaviours[orientation] == LayoutWidget.SizeBehaviour.WRAP_CONTENT) {
                            return false;
                        }
                        // Adds totalSize back and removes every margin: 180 + 120 − 40 = 260, so
                        // two equal widgets get 130 each.
                        final float available = distance + totalSize - totalMargins;
                        LayoutWidget next;
                        // The second pass follows nextChainWidget, not anchor targets; a widget
                        // with no next that is not lastWidget is not resolved and ends the loop.
                        for (; firstWidget != null; firstWidget = next) {
                            final SolverMetrics metrics = SolverSystem.metrics;
                            // SolverSystem.metrics may be null; the counters change only when it
                            // is set.
                            if (metrics != null) {
                                metrics.unresolvedWidgets -= 1L;
                                metrics.resolvedWidgets += 1L;
                                metrics.chainResolutions += 1L;
                            }
                            next = firstWidget.nextChainWidget[orientation];
                            if (next != null || firstWidget == lastWidget) {
                                float size = available / matchCount;
                                // A positive total weight shares the space by weight: weight 1 out
                                // of a total of 3, with 260 available, gives about 86.7. A weight
                                // of −1 gives 0.
                                if (totalWeight > 0.0F) {
                                    final float[] weights = firstWidget.weights;
                                    if (weights[orientation] == -1.0F) {
                                        size = 0.0F;
                                    } else {
                                        size = weights[orientation] * available / totalWeight;
                                    }
                                }
                                if (firstWidget.getVisibility() == View.GONE) {
                                    size = 0.0F;
                                }
                                // Each node is resolved against the first node's resolved target:
                                // the start node at the running start plus its margin, the end
                                // node at that plus the size, then the end margin is skipped. In
                                // the example the first widget spans 10 to 140 and the second 160
                                // to 290.
                                final float position = start + firstWidget.anchors[offset].getMargin();
                                firstWidget.anchors[offset].getResolutionNode().resolve(firstNode.resolvedTarget, position);
                                final float endPosition = position + size;
                                firstWidget.anchors[endOffset].getResolutionNode().resolve(firstNode.resolvedTarget, endPosition);
                                firstWidget.anchors[offset].getResolutionNode().addResolvedValue(system);
                                firstWidget.anchors[endOffset].getResolutionNode().addResolvedValue(system);
                                start = endPosition + firstWidget.anchors[endOffset].getMargin();
                            }
                        }
                        return true;
                    }
                    // Negative space means the widgets overflow, so the chain is laid out as
                    // packed whatever its style.
                    if (distance < 0.0F) {
                        packed = true;
                        spread = false;
                        spreadInside = false;
                    }
                    if (packed) {
                        // The free space, less the outer margins, is placed by the bias: distance
                        // 180, extraMargin 20 and bias 0.5 put the group 80 past the start.
                        float position = start + (distance - extraMargin) * firstWidget.getBias(orientation);
                        LayoutWidget next;
                        for (; firstWidget != null; firstWidget = next) {
                            final SolverMetrics metrics = SolverSystem.metrics;
                            if (metrics != null) {
                                metrics.unresolvedWidgets -= 1L;
                                metrics.resolvedWidgets += 1L;
                                metrics.chainResolutions += 1L;
                            }
                            next = firstWidget.nextChainWidget[orientation];
                            if (next != null || firstWidget == lastWidget) {
                                // Widgets keep their current size; each one starts at the running
                                // position plus its start margin.
                                final float size = orientation == 0 ? firstWidget.getWidth() : firstWidget.getHeight();
                                final float startPosition = position + firstWidget.anchors[offset].getMargin();
                                firstWidget.anchors[offset].getResolutionNode().resolve(firstNode.resolvedTarget, startPosition);
                                final float endPosition = startPosition + size;
                                firstWidget.anchors[endOffset].getResolutionNode().resolve(firstNode.resolvedTarget, endPosition);
                                firstWidget.anchors[offset].getResolutionNode().addResolvedValue(system);
                                firstWidget.anchors[endOffset].getResolutionNode().addResolvedValue(system);
                                position = endPosition + firstWidget.anchors[endOffset].getMargin();
                            }
                        }
                    } else if (spread || spreadInside) {
                        if (spread || spreadInside) {
                            distance -= extraMargin;
                        }
                        // Spread puts gaps before, between and after the widgets: 3 visible
                        // widgets and 120 free give 30 each. spreadInside puts gaps only between
                        // them, 120 / 2 = 60, and with a single visible widget it divides by 2.
                        float gap = distance / (visibleCount + 1);
                        if (spreadInside) {
                            gap = distance / (visibleCount > 1 ? visibleCount - 1 : 2.0F);
                        }
                        float position;
                        // A GONE first widget starts with no leading gap.
                        if (firstWidget.getVisibility() != View.GONE) {
                            position = start + gap;
                        } else {
                            position = start;
                        }
                        // spreadInside with several visible widgets has no leading gap: the first
                        // one sits at the start plus its margin.
                        if (spreadInside && visibleCount > 1) {
                            position = firstVisible.anchors[offset].getMargin() + start;
                        }
                        // spread adds the first visible widget's margin here, which is why the
                        // loop skips that margin for it.
                        if (spread && firstVisible != null) {
                            position += firstVisible.anchors[offset].getMargin();
                        }
                        LayoutWidget next;
                        for (; firstWidget != null; firstWidget = next) {
                            final SolverMetrics metrics = SolverSystem.metrics;
                            if (metrics != null) {
                                metrics.unresolvedWidgets -= 1L;
                                metrics.resolvedWidgets += 1L;
                                metrics.chainResolutions += 1L;
                            }
                            next = firstWidget.nextChainWidget[orientation];
                            if (next != null || firstWidget == lastWidget) {
                                final float size = orientation == 0 ? firstWidget.getWidth() : firstWidget.getHeight();
                                if (firstWidget != firstVisible) {
                                    position += firstWidget.anchors[offset].getMargin();
                                }
                                firstWidget.anchors[offset].getResolutionNode().resolve(firstNode.resolvedTarget, position);
                                firstWidget.anchors[endOffset].getResolutionNode().resolve(firstNode.resolvedTarget, position + size);
                                firstWidget.anchors[offset].getResolutionNode().addResolvedValue(system);
                                firstWidget.anchors[endOffset].getResolutionNode().addResolvedValue(system);
                                position += size + firstWidget.anchors[endOffset].getMargin();
                                // A gap is added only before a next widget that is not GONE, so
                                // hidden members take no spacing.
                                if (next != null && next.getVisibility() != View.GONE) {
                                    position += gap;
                                }
                            }
                        }
                    }
                    // With a style other than 0, 1 or 2 and no overflow, the method also reaches
                    // this point and returns true without resolving any widget.
                    return true;
                }
                // Both targets exist, but at least one of them is not resolved.
                return false;
            }
        }
        return false;
    }
}
