/*
 * Computes animation values and velocities from keyframes over durationMs milliseconds. timePoints
 * holds the keyframe times in ascending order, as the binary search in findIndex needs, and
 * curveSet maps a time to its Keyframe with a value and an optional easing. getValue and
 * getPosition take nanoseconds and clamp them to 0..durationMs. They then either follow arc
 * segments stored in splineData or, while splineData is EMPTY_SPLINE, blend linearly with an eased
 * fraction between the two keyframes around the time. Computed results are written into the shared
 * vectors cachedStart and cachedEnd, which later calls overwrite.
 */
package unnamed;

public final class MotionSpline implements TimedAnimation {
   public final IntValues timePoints;
   public final IntKeyMap curveSet;
   public final int durationMs;
   public final EasingCurve defaultEasing;
   public int[] splineIndices = SplineDefaults.EMPTY_INTS;
   /**
    * startValues holds the keyframe times in seconds after the first updateSpline call, not
    * animated values.
    */
   public float[] startValues;
   public float[] outputValues;
   public float[] tangents;
   public TypedDelegate splineData;
   public AnimVector cachedStart;
   public AnimVector cachedEnd;
   public AnimVector lastStart;
   public AnimVector lastEnd;

   public MotionSpline(IntValues timePoints, IntKeyMap curveSet, int durationMs, EasingCurve defaultEasing) {
      this.timePoints = timePoints;
      this.curveSet = curveSet;
      this.durationMs = durationMs;
      this.defaultEasing = defaultEasing;
      float[] emptyValues = SplineDefaults.EMPTY_FLOATS;
      this.startValues = emptyValues;
      this.outputValues = emptyValues;
      this.tangents = emptyValues;
      this.splineData = SplineDefaults.EMPTY_SPLINE;
   }

   // Binary search for the keyframe segment that contains the given time.
   public final int findIndex(int timeMs) {
      IntValues points = this.timePoints;
      int upper = points.size;
      int cursor = 0;
      if (upper > 0) {
         upper--;
         int midIndex;
         while (true) {
            if (cursor > upper) {
               midIndex = -(cursor + 1);
               break;
            }

            // + binds before >>>, so this is (cursor + upper) >>> 1. The unsigned shift keeps the
            // midpoint right even if the sum overflows.
            midIndex = cursor + upper >>> 1;
            int value = points.items[midIndex];
            if (value < timeMs) {
               cursor = midIndex + 1;
               continue;
            }

            if (value <= timeMs) {
               break;
            }

            upper = midIndex - 1;
         }

         // A miss leaves -(insertion point + 1), and returning insertion point - 1 picks the
         // keyframe just before the time. Example: with times 0, 300, 1000 and a time of 500 ms,
         // the search ends with cursor 2 and midIndex -3, so index 1 (segment 300..1000) is
         // returned. An insertion point of 0 leaves -1.
         if (midIndex < -1) {
            return -(midIndex + 2);
         }

         return midIndex;
      }

      Failures.fail("");
      return 0;
   }

   /**
    * Returns seconds, or with normalized set the eased 0..1 fraction within the segment. Example:
    * segment 300..1000 ms, time 650 and an identity easing give 0.5 normalized, or (700 * 0.5 +
    * 300) / 1000 = 0.65 s. The easing comes from the segment's starting keyframe, else from
    * defaultEasing.
    */
   public final float getSegmentTime(int index, int timeMs, boolean normalized) {
      IntValues points = this.timePoints;
      float time;
      // At or past the last keyframe there is no next point to ease toward, so the raw time is
      // used.
      if (index >= points.size - 1) {
         time = timeMs;
      } else {
         int i0 = points.get(index);
         int i1 = points.get(index + 1);
         if (timeMs != i0) {
            int duration = i1 - i0;
            Keyframe item = (Keyframe)this.curveSet.get(i0);
            EasingCurve easing;
            if (item == null || (easing = item.easing) == null) {
               easing = this.defaultEasing;
            }

            float span = duration;
            float eased = easing.transform((timeMs - i0) / span);
            if (normalized) {
               return eased;
            }

            return (span * eased + i0) / 1000.0F;
         }

         time = i0;
      }

      return time / 1000.0F;
   }

   public final void updateSpline(AnimVector startValue, AnimVector endValue, AnimVector outVector) {
      boolean hasSpline = this.splineData != SplineDefaults.EMPTY_SPLINE;
      // On the first call the cached vectors are created from startValue and outVector, the times
      // are converted to seconds, and splineIndices gets one zero per time point.
      if (this.cachedStart == null) {
         this.cachedStart = startValue.newVector();
         this.cachedEnd = outVector.newVector();
         int count = this.timePoints.size;
         float[] times = new float[count];

         for (int i = 0; i < count; ++i) {
            times[i] = this.timePoints.get(i) / 1000.0F;
         }

         this.startValues = times;
         count = this.timePoints.size;
         int[] totals = new int[count];

         for (int i = 0; i < count; ++i) {
            this.curveSet.get(this.timePoints.get(i));
            totals[i] = 0;
         }

         this.splineIndices = totals;
      }

      // The arc data is rebuilt only when splineData is already non-empty and the start or end
      // value differs from the last build. Otherwise nothing past the first-call setup happens.
      if (!hasSpline || this.splineData != SplineDefaults.EMPTY_SPLINE && ObjectsKt.areEqual(this.lastStart, startValue) && ObjectsKt.areEqual(this.lastEnd, endValue)) {
         return;
      }

      this.lastStart = startValue;
      this.lastEnd = endValue;
      // Pad to an even number of components, as the spline works on pairs.
      int padding = startValue.getSize() % 2;
      int size = startValue.getSize() + padding;
      this.outputValues = new float[size];
      this.tangents = new float[size];
      int count = this.timePoints.size;
      float[][] keyValues = new float[count][];

      // Times 0 and durationMs without a keyframe take startValue and endValue. Every other time
      // point must have a Keyframe, because its value is read directly.
      for (int row = 0; row < count; ++row) {
         int time = this.timePoints.get(row);
         Keyframe keyframe = (Keyframe)this.curveSet.get(time);
         AnimVector source;
         if (time == 0 && keyframe == null) {
            source = startValue;
         } else if (time == this.durationMs && keyframe == null) {
            source = endValue;
         } else {
            source = keyframe.value;
         }

         float[] values = new float[size];

         for (int i = 0; i < size; ++i) {
            values[i] = source.get(i);
         }

         keyValues[row] = values;
      }

      // getValue and getPosition read splineData.value as rows of ArcSegment.
      this.splineData = new TypedDelegate(this.splineIndices, this.startValues, keyValues);
   }

   @Override
   public int getOffset() {
      return 0;
   }

   @Override
   public int getDuration() {
      return this.durationMs;
   }

   @Override
   public AnimVector getPosition(long time, AnimVector startValue, AnimVector endValue, AnimVector outVector) {
      // Nanoseconds become whole milliseconds and are clamped to 0..durationMs. A negative result
      // is possible only when durationMs is negative, and then outVector is returned as is.
      long timeMs = time / 1000000L;
      long clamped = this.durationMs;
      if (timeMs < 0L) {
         timeMs = 0L;
      }

      if (timeMs <= clamped) {
         clamped = timeMs;
      }

      if (clamped < 0L) {
         return outVector;
      }

      this.updateSpline(startValue, endValue, outVector);
      AnimVector velocity = this.cachedEnd;
      if (this.splineData != SplineDefaults.EMPTY_SPLINE) {
         int playTime = (int)clamped;
         float progress = this.getSegmentTime(this.findIndex(playTime), playTime, false);
         float[] tangents = this.tangents;
         ArcSegment[][] splines = (ArcSegment[][])this.splineData.value;
         // progress is in seconds and is pinned to the spline's time range, so outside that range
         // the velocity is the one at the edge.
         float minX = splines[0][0].startTime;
         float maxX = splines[splines.length - 1][0].endTime;
         if (progress < minX) {
            progress = minX;
         }

         if (progress > maxX) {
            progress = maxX;
         }

         int length = tangents.length;
         boolean findInSpline = false;

         // Rows are scanned in order, and each arc column covers one pair of components. The first
         // row whose arcs end at or after progress supplies the tangents. Linear arcs supply
         // centerX and centerY as their rate of change, and getValue's extrapolation uses them the
         // same way.
         for (int row = 0; row < splines.length; ++row) {
            int col = 0;

            for (int i = 0; i < length - 1; i += 2) {
               ArcSegment arc = splines[row][col];
               if (progress <= arc.endTime) {
                  if (arc.linear) {
                     tangents[i] = arc.centerX;
                     tangents[i + 1] = arc.centerY;
                  } else {
                     arc.setPoint(progress);
                     tangents[i] = arc.velocityX();
                     tangents[i + 1] = arc.velocityY();
                  }

                  findInSpline = true;
               }

               col++;
            }

            if (findInSpline) {
               break;
            }
         }

         for (int i = 0; i < tangents.length; ++i) {
            velocity.set(tangents[i], i);
         }

         return velocity;
      }

      // Without a spline, the velocity comes from the values one millisecond apart.
      AnimVector previous = this.getValue((clamped - 1L) * 1000000L, startValue, endValue, outVector);
      // The earlier values are copied into velocity before the second getValue call, because a
      // computed result lives in cachedStart and would be overwritten. Example: 10 at 499 ms and
      // 12 at 500 ms give (12 - 10) * 1000 = 2000 per second.
      int size = previous.getSize();

      for (int i = 0; i < size; ++i) {
         velocity.set(previous.get(i), i);
      }

      AnimVector current = this.getValue(clamped * 1000000L, startValue, endValue, outVector);

      for (int i = 0; i < size; ++i) {
         velocity.set((current.get(i) - velocity.get(i)) * 1000.0F, i);
      }

      return velocity;
   }

   @Override
   public AnimVector getValue(long time, AnimVector startValue, AnimVector endValue, AnimVector outVector) {
      AnimVector from = startValue;
      long timeMs = time / 1000000L;
      int duration = this.durationMs;
      long limit = duration;
      if (timeMs < 0L) {
         timeMs = 0L;
      }

      int playTime = (int)(timeMs <= limit ? timeMs : limit);
      // An exact keyframe wins, then the end value, then the start value, before any
      // interpolation. These paths return the stored vectors themselves.
      Keyframe keyframe = (Keyframe)this.curveSet.get(playTime);
      if (keyframe != null) {
         return keyframe.value;
      }

      if (playTime >= duration) {
         return endValue;
      }

      if (playTime <= 0) {
         return startValue;
      }

      this.updateSpline(startValue, endValue, outVector);
      AnimVector result = this.cachedStart;
      if (this.splineData != SplineDefaults.EMPTY_SPLINE) {
         float progress = this.getSegmentTime(this.findIndex(playTime), playTime, false);
         float[] values = this.outputValues;
         ArcSegment[][] splines = (ArcSegment[][])this.splineData.value;
         int lastRow = splines.length - 1;
         float minX = splines[0][0].startTime;
         float maxX = splines[lastRow][0].endTime;
         int length = values.length;
         // Inside the range, each component pair is placed on the first matching arc at progress.
         if (!(progress < minX) && !(progress > maxX)) {
            boolean findInSpline = false;

            for (int row = 0; row < splines.length; ++row) {
               int col = 0;

               for (int i = 0; i < length - 1; i += 2) {
                  ArcSegment arc = splines[row][col];
                  if (progress <= arc.endTime) {
                     if (arc.linear) {
                        float offset = (progress - arc.startTime) * arc.inverseDuration;
                        values[i] = MathHelpers.interpolate(arc.endX, arc.startX, offset, arc.startX);
                        values[i + 1] = MathHelpers.interpolate(arc.endY, arc.startY, offset, arc.startY);
                     } else {
                        arc.setPoint(progress);
                        values[i] = arc.unitX * arc.radiusX + arc.centerX;
                        values[i + 1] = arc.unitY * arc.radiusY + arc.centerY;
                     }

                     findInSpline = true;
                  }

                  col++;
               }

               if (findInSpline) {
                  break;
               }
            }
         } else {
            // Outside the spline's range: extend linearly from the nearest end.
            int row = lastRow;
            float edge = minX;
            if (progress > maxX) {
               edge = maxX;
            } else {
               row = 0;
            }

            // delta is the number of seconds past the nearer edge. Each pair moves from its
            // position at that edge along the edge velocity times delta.
            float delta = progress - edge;
            int col = 0;

            for (int i = 0; i < length - 1; i += 2) {
               ArcSegment arc = splines[row][col];
               boolean linear = arc.linear;
               float centerY = arc.centerY;
               float centerX = arc.centerX;
               if (linear) {
                  float offset = (edge - arc.startTime) * arc.inverseDuration;
                  values[i] = centerX * delta + MathHelpers.interpolate(arc.endX, arc.startX, offset, arc.startX);
                  values[i + 1] = centerY * delta + MathHelpers.interpolate(arc.endY, arc.startY, offset, arc.startY);
               } else {
                  arc.setPoint(edge);
                  float baseX = arc.unitX * arc.radiusX + centerX;
                  values[i] = arc.velocityX() * delta + baseX;
                  float baseY = arc.unitY * arc.radiusY + centerY;
                  values[i + 1] = arc.velocityY() * delta + baseY;
               }

               col++;
            }
         }

         for (int i = 0; i < values.length; ++i) {
            result.set(values[i], i);
         }
      } else {
         // For the linear blend, from is the segment's starting keyframe value or startValue, and
         // to is the next keyframe's value or endValue. Example: from 0, to 10 and fraction 0.25
         // give 10 * 0.25 + 0.75 * 0 = 2.5.
         int index = this.findIndex(playTime);
         float fraction = this.getSegmentTime(index, playTime, true);
         IntValues points = this.timePoints;
         Keyframe startKey = (Keyframe)this.curveSet.get(points.get(index));
         if (startKey != null) {
            AnimVector startKeyValue = startKey.value;
            if (startKeyValue != null) {
               from = startKeyValue;
            }
         }

         Keyframe endKey = (Keyframe)this.curveSet.get(points.get(index + 1));
         AnimVector to;
         if (endKey == null || (to = endKey.value) == null) {
            to = endValue;
         }

         int size = result.getSize();

         for (int i = 0; i < size; ++i) {
            float fromValue = from.get(i);
            result.set(to.get(i) * fraction + (1.0F - fraction) * fromValue, i);
         }
      }

      return result;
   }
}
